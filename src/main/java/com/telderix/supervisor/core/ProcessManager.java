/*
 * Turns a component's command string and optional stop command string into argument lists and
 * wraps each in a ProcessSpawn whose output goes to this class's log. Standard output lines are
 * logged at debug and error lines at error, both prefixed by a padded message-source tag. The stop
 * spawn and its list are null when the configuration has no stop command, so callers must check
 * getStopProcessSpawn before using it.
 */
package com.telderix.supervisor.core;

import com.telderix.utilities.process.OperatingSystem;
import com.telderix.utilities.process.ProcessSpawn;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ProcessManager<TComponentConfig extends ComponentConfig>
{
    private static final Logger LOG = LoggerFactory.getLogger(ProcessManager.class);

    private final ProcessSpawn processSpawn;
    private final ProcessSpawn stopProcessSpawn;
    private final TComponentConfig configuration;
    private final List<String> command;
    private final List<String> stopCommand;
    private File directory;
    /**
     * Field initializers, including the two callbacks declared further down, run before this body,
     * so the callbacks are already set when attached here. A null command string makes
     * parseCommandLine throw NullPointerException.
     */
    public ProcessManager(TComponentConfig configuration)
    {
        this.configuration = configuration;

        this.command = parseCommandLine(this.configuration.getCommand());
        this.processSpawn = new ProcessSpawn(command);
        this.processSpawn.setOutputReceivedCallback(this.outputReceivedCallback);
        this.processSpawn.setErrorReceivedCallback(this.errorReceivedCallback);

        if (this.configuration.getStopCommand() != null)
        {
            this.stopCommand = parseCommandLine(this.configuration.getStopCommand());
            this.stopProcessSpawn = new ProcessSpawn(stopCommand);
            this.stopProcessSpawn.setOutputReceivedCallback(this.outputReceivedCallback);
            this.stopProcessSpawn.setErrorReceivedCallback(this.errorReceivedCallback);
        }
        else
        {
            this.stopCommand = null;
            this.stopProcessSpawn = null;
        }
    }

    /**
     * Splits on whitespace outside double quotes, drops the quote characters and skips empty
     * tokens; for example run "a b" c gives [run, a b, c]. A backtick in a token becomes \" on
     * Windows and " elsewhere, so a`b gives a\"b or a"b. An unclosed quote keeps the rest of the
     * line, spaces included, in one token.
     */
    protected static ArrayList<String> parseCommandLine(String inputString)
    {
        final ArrayList<String> commandList = new ArrayList<String>();
        char ch;
        boolean inQuotes = false;
        String current = "";
        for (int i = 0; i < inputString.length(); i++)
        {
            ch = inputString.charAt(i);
            if (Character.isWhitespace(ch))
            {
                // if white space inside quotations enter space in current text
                if (inQuotes)
                {
                    current += ch;
                }
                // if not inside quotations add current text and clear current variable
                else if (current.length() > 0)
                {
                    if (OperatingSystem.isWindows())
                    {
                        current = current.replace("`", "\\\"");
                    }
                    else
                    {
                        current = current.replace("`", "\"");
                    }
                    commandList.add(current);
                    current = "";
                }
            }
            else if (ch == '\"')
            {
                // quotations ends or starts
                inQuotes = !inQuotes;
            }
            else
            { //ch is normal, just add to current string
                current += ch;
            }
        }
        //add last current string to arraylist
        if (current.length() > 0 )
        {
            // The last token has no trailing whitespace, so it is flushed here with the same
            // backtick rule.
            if (OperatingSystem.isWindows())
            {
                current = current.replace("`", "\\\"");
            }
            else
            {
                current = current.replace("`", "\"");
            }
            commandList.add(current);
        }

        return commandList;
    }

    public TComponentConfig getConfig()
    {
        return this.configuration;
    }

    public List<String> getCommandList()
    {
        return this.command;
    }

    public void directory(File directory)
    {
        this.directory = directory;
    }

    public File directory()
    {
        return this.directory;
    }

    public ProcessSpawn getProcessSpawn()
    {
        return this.processSpawn;
    }

    public ProcessSpawn getStopProcessSpawn()
    {
        return this.stopProcessSpawn;
    }

    /**
     * Empty by default, so lines logged before setMessageSource show a tag of twenty spaces.
     */
    private String messageSource = "";

    public void setMessageSource(String source)
    {
        this.messageSource = source;
    }

    private final ProcessSpawn.LineReceivedCallback outputReceivedCallback = line -> LOG.debug(formatString(line));
    private final ProcessSpawn.LineReceivedCallback errorReceivedCallback = line -> LOG.error(formatString(line));

    protected String formatString(String line)
    {
        // The source is left-aligned and padded to 20 characters, so "web" gives "[web" followed
        // by 17 spaces and "] line". A longer source is not truncated.
        return String.format("[%-20s] %s", this.messageSource, line);
    }
}
