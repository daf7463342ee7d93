/*
 * Holds one component's settings, filled from a component XML element through the JAXB-annotated
 * setters, and decides from its platform value whether the component may run on the current
 * operating system. All values, including enabled, are kept as raw strings.
 */
package com.telderix.supervisor.core;

import com.telderix.utilities.process.OperatingSystem;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

@XmlTransient
@XmlRootElement(name = "component")
public class ComponentConfig
{
    private String name;
    private String enabled;
    private String command;
    private String stopCommand;
    private String platform;

    @XmlElement
    public void setName(String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return name;
    }

    @XmlElement(name = "enabled")
    public void setEnabled(String enabled)
    {
        this.enabled = enabled;
    }

    public String getEnabled()
    {
        return enabled;
    }

    @XmlElement
    public void setPlatform(String platform)
    {
        this.platform = platform;
    }

    public String getPlatform()
    {
        return platform;
    }

    /**
     * A null platform means any system. Otherwise the result is false whenever exactly one of
     * "platform is windows" and "running on Windows" holds: "windows" runs only on Windows, and on
     * Windows any other platform value is refused. On other systems any value but "windows" is
     * accepted, so "linux" on a Mac returns true.
     */
    public Boolean isRunnable()
    {
        if (getPlatform() == null)
        {
            return true;
        }

        if (getPlatform().equals("windows") || OperatingSystem.isWindows())
        {
            return getPlatform().equals("windows") && OperatingSystem.isWindows();
        }

        return true;
    }

    @javax.xml.bind.annotation.XmlElement
    public void setCommand(String command)
    {
        this.command = command;
    }

    public String getCommand()
    {
        return command;
    }

    @Override
    public String toString()
    {
        return "Component [name=" + name + ", enabled=" + enabled + ", platform=" + platform + ", command=" + command + ", stopCommand=" + stopCommand + "]";
    }

    @XmlElement
    public void setStopCommand(String stopCommand)
    {
        this.stopCommand = stopCommand;
    }

    public String getStopCommand()
    {
        return stopCommand;
    }
}
