/*
 * Shows a modal dialog that asks for an administrator's name and email, prefilled from stored
 * configuration values. Document listeners on both text fields rerun validateFields after each
 * edit, which keeps the OK button in step with the field contents. Clicking OK hides the dialog,
 * turns the two field texts into configuration writes held in options, and disposes the window.
 * showDialog hands that list back to its caller, and the dialog itself never writes to the
 * configuration.
 */
package com.telderix.supervisor.ui;

import com.telderix.utilities.configuration.Configuration;
import com.telderix.utilities.configuration.ConfigurationOptionWrite;

import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import net.miginfocom.swing.MigLayout;

/**
 * Text-based Dialog that responds to the need for preliminary information needed at time of install,
 * to help Seeq support provide more personalized support at a later date.
 *
 */
public class AdminContactSubmissionWindow extends JDialog
{
    private final Configuration configuration;

    public AdminContactSubmissionWindow(Frame parent, Configuration configuration)
    {
        // Modal, so the setVisible(true) call in showDialog blocks its caller until the OK handler
        // hides the dialog.
        super(parent, true);
        this.configuration = configuration;

        // The frame close button does nothing, so the OK button is the way out, and it is enabled
        // only once both fields hold text.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        initComponents();
        setLocationRelativeTo(null);
        setResizable(false);

        contactNameField.setText(configuration.get(Configuration.Installation.AdminContact.Name));
        contactEmailField.setText(configuration.get(Configuration.Installation.AdminContact.Email));

        // Sets the initial button state directly instead of relying on whether the setText calls
        // above fired document events.
        validateFields();
    }

    private void initComponents()
    {
        okButton = new JButton();
        generalSubmitterInfoLabel = new JLabel();
        nameLabel = new JLabel();
        emailLabel = new JLabel();
        contactNameField = new JTextField();
        contactEmailField = new JTextField();

        // A plain copy of the default label font that the sizes below scale; with a 12pt base the
        // button gets 19.2pt and the fields and labels get 15.6pt.
        Font baseFont = nameLabel.getFont().deriveFont(Font.PLAIN);
        
        setTitle("Welcome to Seeq!");

        okButton.setText("Start using Seeq");
        // Hiding the dialog first ends the modal wait in showDialog. An IllegalStateException
        // raised in this block is shown in an error box, and dispose is then skipped.
        okButton.addActionListener(evt -> {
            try {
                setVisible(false);
                saveSubmission();
                dispose();
            }
            catch (IllegalStateException ex) {
                JOptionPane.showMessageDialog(
                        null,
                        ex.getMessage(),
                        "Illegal Submission",
                        JOptionPane.ERROR_MESSAGE
                );
            }
        });
        okButton.setFont(baseFont.deriveFont(baseFont.getSize() * 1.6f).deriveFont(Font.BOLD));

        contactNameField.getDocument().addDocumentListener(createValidatingDocumentListener());
        contactNameField.setFont(baseFont.deriveFont(baseFont.getSize() * 1.3f).deriveFont(Font.BOLD));
        contactNameField.setHorizontalAlignment(SwingConstants.CENTER);

        contactEmailField.getDocument().addDocumentListener(createValidatingDocumentListener());
        // Built from nameLabel's font before that label gets its own font further down, which
        // still gives the same 1.3x bold size as the name field.
        contactEmailField.setFont(nameLabel.getFont().deriveFont(nameLabel.getFont().getSize() * 1.3f).deriveFont(Font.BOLD));
        contactEmailField.setHorizontalAlignment(SwingConstants.CENTER);

        generalSubmitterInfoLabel.setText("<html>Thank you for supplying your name and email address to Seeq Corporation. We " +
                "use this information to better support your use of Seeq. This information is attached to log files and bug " +
                "reports submitted to our support system. We will not intentionally sell, share, or distribute this " +
                "information to third parties.</html>");
        nameLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        nameLabel.setLabelFor(contactNameField);
        nameLabel.setText("Your Name:");
        nameLabel.setFont(baseFont.deriveFont(baseFont.getSize() * 1.3f));
        emailLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        emailLabel.setLabelFor(contactEmailField);
        emailLabel.setText("Your Email:");
        emailLabel.setFont(baseFont.deriveFont(baseFont.getSize() * 1.3f));

        // wrap 1 stacks every component in one column that is 30 percent of the screen wide. 5mm
        // gaps follow the notice, the email field and the trailing padding label.
        getContentPane().setLayout(
                new MigLayout(
                        "wrap 1, insets 4mm",    // Layout Constraints
                        "[30sp]",    // Column constraints
                        "[]5mm" +    // Row constraints
                                "[]" +
                                "[]" +
                                "[]" +
                                "[]5mm" +
                                "[]" +
                                "[]5mm"
                )
        );
        getContentPane().add(generalSubmitterInfoLabel);
        getContentPane().add(nameLabel, "align center");
        getContentPane().add(contactNameField, "growx");
        getContentPane().add(emailLabel, "align center");
        getContentPane().add(contactEmailField, "growx");
        getContentPane().add(okButton, "align center, width pref+7mm, height pref+4mm");
        getContentPane().add(new JLabel(" ")); // Force more padding to be added to the bottom of the window.
        getRootPane().setDefaultButton(okButton);
        pack();
        
        // Pack again once the dialog is shown so the font settings above are taken into account.
        addComponentListener(new ComponentListener()
        {
            @Override
            public void componentResized(ComponentEvent e)
            {
            }

            /**
             * Reinvoke packing at this point in the state initialization where the widgets below are actually being
             * displayed.
             */
            @Override
            public void componentShown(ComponentEvent e)
            {
                pack();
            }

            @Override
            public void componentMoved(ComponentEvent e)
            {
            }

            @Override
            public void componentHidden(ComponentEvent e)
            {
            }
        });
        
    }

    private void doClose()
    {
        setVisible(false);
        dispose();
    }

    /**
     * OK is enabled only when both fields hold text. A name of "x" with an empty email disables
     * it, while any text, even a single space, counts as filled.
     */
    private void validateFields()
    {
        if (contactNameField.getText().isEmpty()) {
            okButton.setEnabled(false);
        }
        else {
            okButton.setEnabled(!contactEmailField.getText().isEmpty());
        }
    }

    /**
     * Returns the writes built by saveSubmission once the modal dialog is hidden; options is null
     * if that handler never ran.
     */
    public List<ConfigurationOptionWrite> showDialog()
    {
        setVisible(true);
        return options;
    }

    private void saveSubmission()
    {
        // List.of gives an unmodifiable list with the name write first and the email write second.
        // Each is keyed by the configuration path its field was prefilled from and holds the raw
        // field text.
        options = List.of(
                new ConfigurationOptionWrite(
                        Configuration.Installation.AdminContact.Name.getPath(),
                        contactNameField.getText(),
                        ""
                ),
                new ConfigurationOptionWrite(
                        Configuration.Installation.AdminContact.Email.getPath(),
                        contactEmailField.getText(),
                        ""
                )
        );
    }

    /**
     * Each kind of document change reruns validateFields, so the button tracks every insert and
     * delete.
     */
    private DocumentListener createValidatingDocumentListener()
    {
        return new DocumentListener()
        {
            @Override
            public void changedUpdate(DocumentEvent e)
            {
                validateFields();
            }

            @Override
            public void removeUpdate(DocumentEvent e)
            {
                validateFields();
            }

            @Override
            public void insertUpdate(DocumentEvent e)
            {
                validateFields();
            }
        };
    }


    private JButton okButton;
    private JLabel generalSubmitterInfoLabel;
    private JLabel nameLabel;
    private JLabel emailLabel;
    private JTextField contactEmailField;
    private JTextField contactNameField;
    private List<ConfigurationOptionWrite> options;
}
