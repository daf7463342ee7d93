/*
 * Shows a dialog that collects a submitter's name, email and free-text notes, prefilled from the
 * default log submission loaded from configuration. Pressing OK builds a LogSubmission from the
 * fields plus host details (hostname, OS name, CPU count, total memory, data folder), validates
 * it, saves it as the new defaults and closes with RET_OK. Cancel, Escape and the window close
 * button all close through doClose with RET_CANCEL. Callers read getReturnStatus and
 * getSubmittedInformation after the dialog is hidden.
 */
package com.telderix.supervisor.ui;

import com.telderix.utilities.configuration.Configuration;
import com.telderix.utilities.process.LogSubmission;
import com.sun.management.OperatingSystemMXBean;

import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.lang.management.ManagementFactory;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;

import net.miginfocom.swing.MigLayout;

/**
 * Dialog that collects the submitter's contact details and additional information for a log submission.
 *
 */
public class LogSubmissionWindow extends JDialog
{
    public LogSubmissionWindow(Configuration configuration, Frame parent, boolean modal)
    {
        // Modality is left to the caller, and only a modal dialog makes setVisible(true) wait for
        // the user.
        super(parent, modal);
        this.configuration = configuration;
        initComponents();

        String cancelName = "cancel";
        // Binding Escape on the root pane with WHEN_ANCESTOR_OF_FOCUSED_COMPONENT makes it cancel
        // whichever child has focus, including the text area.
        InputMap inputMap = getRootPane().getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), cancelName);
        ActionMap actionMap = getRootPane().getActionMap();
        actionMap.put(cancelName, new AbstractAction()
        {
            public void actionPerformed(ActionEvent e)
            {
                doClose(RET_CANCEL);
            }
        });

        setLocationRelativeTo(null);
        setResizable(false);
        
        // Loaded after initComponents because the fields must exist before they are prefilled. If
        // the user cancels, getSubmittedInformation still returns these defaults.
        submittedInformation = LogSubmission.loadDefaultLogSubmission(this.configuration);
        submitterNameField.setText(submittedInformation.getSubmitterName());
        submitterEmailField.setText(submittedInformation.getSubmitterEmail());
    }

    /**
     * @return the return status of this dialog - one of RET_OK or RET_CANCEL
     */
    public int getReturnStatus()
    {
        return returnStatus;
    }

    public LogSubmission getSubmittedInformation()
    {
        // Holds the loaded defaults until a submission passes validation, and that submission
        // after it does.
        return submittedInformation;
    }

    private void initComponents()
    {
        okButton = new JButton();
        cancelButton = new JButton();
        generalSubmitterInfoLabel = new JLabel();
        nameLabel = new JLabel();
        emailLabel = new JLabel();
        scrollpane = new JScrollPane();
        submitterAdditionalInformation = new JTextArea();
        additionalInformationLabel = new JLabel();
        submitterNameField = new JTextField();
        submitterEmailField = new JTextField();

        setTitle("Issue Submission");
        // Routes the frame close button through the same cancel path, so returnStatus is set
        // before disposal.
        addWindowListener(new WindowAdapter()
        {
            public void windowClosing(WindowEvent evt)
            {
                doClose(RET_CANCEL);
            }
        });

        okButton.setText("Send Logs");
        okButton.setFont(okButton.getFont().deriveFont(Font.BOLD));
        okButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                // If validate throws IllegalStateException, neither saveDefaults nor doClose runs.
                // The error appears in a box and the dialog stays open for correction.
                try {
                    buildAndValidateSubmission();
                    submittedInformation.saveDefaults(configuration);
                    doClose(RET_OK);
                }
                catch (IllegalStateException ex) {
                    JOptionPane.showMessageDialog(
                            null,
                            ex.getMessage(),
                            "Illegal Submission",
                            JOptionPane.ERROR_MESSAGE
                    );
                }
            }
        });

        cancelButton.setText("Cancel");
        cancelButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                doClose(RET_CANCEL);
            }
        });

        generalSubmitterInfoLabel.setText("<html>Please provide us with some information about yourself so that <br>we may contact you as questions arise:</html>");
        nameLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        nameLabel.setLabelFor(submitterNameField);
        nameLabel.setText("Your Name:");
        emailLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        emailLabel.setLabelFor(submitterEmailField);
        emailLabel.setText("Your Email:");

        // The 20 columns by 5 rows set the preferred size, and word wrapping keeps long notes
        // inside the scroll pane's width.
        submitterAdditionalInformation.setColumns(20);
        submitterAdditionalInformation.setRows(5);
        submitterAdditionalInformation.setFont(nameLabel.getFont());
        submitterAdditionalInformation.setLineWrap(true);
        submitterAdditionalInformation.setWrapStyleWord(true);
        scrollpane.setViewportView(submitterAdditionalInformation);

        additionalInformationLabel.setLabelFor(submitterAdditionalInformation);
        additionalInformationLabel.setText("<html>Please provide us with additional information that may help us<br>resolve your issue:</html>");

        // wrap 1 gives a single column. The 5mm gaps fall after the intro text, the name pair, the
        // email pair and the notes pair, which leaves the button row last.
        getContentPane().setLayout(
                new MigLayout(
                        "inset 5mm, wrap 1",    // Layout Constraints
                        "",    // Column constraints
                        "[]5mm" +    // Row constraints
                                "[][]5mm" +
                                "[][]5mm" +
                                "[][]5mm" +
                                "[]"
                )
        );
        getContentPane().add(generalSubmitterInfoLabel);
        getContentPane().add(nameLabel);
        getContentPane().add(submitterNameField, "growx");
        getContentPane().add(emailLabel);
        getContentPane().add(submitterEmailField, "growx");
        getContentPane().add(additionalInformationLabel);
        getContentPane().add(scrollpane, "growx");
        // split 2 places both buttons in the last cell, each 40mm wide and aligned right.
        getContentPane().add(okButton, "width 40mm, growx, split 2, align right");
        getContentPane().add(cancelButton, "width 40mm, align right");
        getRootPane().setDefaultButton(okButton);

        pack();
    }

    /**
     * Recording the status before hiding lets a caller blocked in a modal setVisible read it right
     * after.
     */
    private void doClose(int retStatus)
    {
        returnStatus = retStatus;
        setVisible(false);
        dispose();
    }

    public static final int RET_CANCEL = 0;
    public static final int RET_OK = 1;
    /**
     * Starts as RET_CANCEL, so the status reads as cancelled until doClose records otherwise.
     */
    private int returnStatus = RET_CANCEL;
    private final Configuration configuration;

    /**
     * Field text is passed unchanged, and the host details come from configuration, system
     * properties and the management bean. submittedInformation is replaced only after validate
     * returns, so a rejected build leaves the previous value in place.
     */
    public void buildAndValidateSubmission() throws IllegalStateException
    {
        final int cpuCount = configuration.get(Configuration.Cpu.Count).intValue();
        // The memory value needs the com.sun.management form of the OS bean, whose
        // getTotalMemorySize reports total physical memory in bytes.
        LogSubmission submission = LogSubmission.builder()
                .submitterName(submitterNameField.getText())
                .submitterEmail(submitterEmailField.getText())
                .additionalInformation(submitterAdditionalInformation.getText())
                .computerName(configuration.get(Configuration.Network.Hostname))
                .osName(System.getProperty("os.name"))
                .processors(cpuCount)
                .memoryBytes(((OperatingSystemMXBean) ManagementFactory.getOperatingSystemMXBean()).getTotalMemorySize())
                .dataPath(configuration.get(Configuration.Folders.Data))
                .build();

        submission.validate();
        this.submittedInformation = submission;
    }

    private LogSubmission submittedInformation;

    private JLabel additionalInformationLabel;
    private JButton cancelButton;
    private JLabel emailLabel;
    private JLabel generalSubmitterInfoLabel;
    private JLabel nameLabel;
    private JButton okButton;
    private JScrollPane scrollpane;
    private JTextArea submitterAdditionalInformation;
    private JTextField submitterEmailField;
    private JTextField submitterNameField;
}
