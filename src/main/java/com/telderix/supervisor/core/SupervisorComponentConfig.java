/*
 * JAXB-bound model of one <component> element, adding folders to create and a list of file
 * templates to the fields inherited from ComponentConfig; propOrder fixes the element order.
 * Supervisor.start creates each listed folder, and SupervisorProcessManager.configure copies each
 * file from its source to its destination and then applies its before/after replacements.
 */
package com.telderix.supervisor.core;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Component configuration used by the Supervisor.
 */
@XmlRootElement(name = "component")
@XmlType(propOrder = {
        "name",
        "enabled",
        "platform",
        "command",
        "stopCommand",
        "foldersToCreate",
        "configuration"})
public class SupervisorComponentConfig extends ComponentConfig {

    @XmlRootElement(name = "configuration")
    public static class Configuration {
        private List<FileConfig> fileConfigs;

        public Configuration() {
        }

        public Configuration(List<FileConfig> fileConfigs) {
            this.fileConfigs = fileConfigs;
        }

        @XmlElement(name = "file")
        public void setFileConfigs(List<FileConfig> fileConfigs) {
            this.fileConfigs = fileConfigs;
        }

        public List<FileConfig> getFileConfigs() {
            return this.fileConfigs;
        }

        @Override
        public String toString() {
            return fileConfigs.toString();
        }
    }

    // Holds the <folder> children of <foldersToCreate> as plain path strings.
    public static class FoldersToCreate {
        /**
         * Starts as an empty list, so start()'s loop over it does nothing when the element is
         * absent.
         */
        private List<String> folders = new ArrayList<>();

        @XmlElement(name = "folder")
        public void setFolders(List<String> folders) {
            this.folders = folders;
        }

        public List<String> getFolders() {
            return this.folders;
        }

        @Override
        public String toString() {
            return folders.toString();
        }
    }

    // One template file: where to copy it from and to, whether to overwrite, and which text
    // replacements to apply afterwards.
    @XmlRootElement(name = "file")
    @XmlType(propOrder = {"destinationFile", "sourceFile", "overwriteIfExists", "replacements"})
    public static class FileConfig {
        private String destinationFile;
        private String sourceFile;
        // Starts empty; addReplacement appends to it, while setReplacements swaps in the whole
        // list.
        private List<Replacement> replacements = new ArrayList<>();
        // Defaults to true, so copyFile overwrites an existing destination unless this is set
        // false; with false, an existing file is kept, though its replacements still run.
        private boolean overwriteIfExists = true;

        @XmlElement(name = "destinationFile")
        public void setDestinationFile(String destinationFile) {
            this.destinationFile = destinationFile;
        }

        public String getDestinationFile() {
            return this.destinationFile;
        }

        @XmlElement(name = "sourceFile")
        public void setSourceFile(String sourceFile) {
            this.sourceFile = sourceFile;
        }

        public String getSourceFile() {
            return this.sourceFile;
        }

        public void addReplacement(Replacement replacement) {
            this.replacements.add(replacement);
        }

        // Shorthand for adding a new Replacement built from the two strings.
        public void addReplacement(String before, String after) {
            this.replacements.add(new Replacement(before, after));
        }

        @XmlElement(name = "replacement")
        public void setReplacements(List<Replacement> replacements) {
            this.replacements = replacements;
        }

        public List<Replacement> getReplacements() {
            return this.replacements;
        }

        public boolean isOverwriteIfExists() {
            return overwriteIfExists;
        }

        public void setOverwriteIfExists(boolean overwriteIfExists) {
            this.overwriteIfExists = overwriteIfExists;
        }

        @Override
        public String toString() {
            // Source file and overwrite flag are left out of this text.
            return "FileConfig [DestinationFile=" + this.destinationFile + ", replacements=" + this.replacements + "]";
        }
    }

    // A before/after text pair handed to ReplacementUtils.replaceInFile for the copied file.
    @XmlType(propOrder = {"before", "after"})
    public static class Replacement {
        private String before;
        private String after;

        // The no-arg constructor lets JAXB create instances while unmarshalling.
        public Replacement() {
        }

        public Replacement(String before, String after) {
            this.before = before;
            this.after = after;
        }

        @XmlElement(name = "before")
        public void setBefore(String before) {
            this.before = before;
        }

        public String getBefore() {
            return this.before;
        }

        @XmlElement(name = "after")
        public void setAfter(String after) {
            this.after = after;
        }

        public String getAfter() {
            return this.after;
        }

        @Override
        public String toString() {
            return "{before: " + this.before + ", after: " + this.after + "}";
        }
    }

    // Null when the component has no <configuration> element; configure() then copies nothing.
    private Configuration configuration;
    // Non-null by default so getFoldersToCreate() is safe for components without the element.
    private FoldersToCreate foldersToCreate = new FoldersToCreate();

    @XmlElement(name = "configuration")
    public void setConfiguration(Configuration configuration) {
        this.configuration = configuration;
    }

    public Configuration getConfiguration() {
        return this.configuration;
    }

    @XmlElement(name = "foldersToCreate")
    public void setFoldersToCreate(FoldersToCreate foldersToCreate) {
        this.foldersToCreate = foldersToCreate;
    }

    public FoldersToCreate getFoldersToCreate() {
        return this.foldersToCreate;
    }

    @Override
    public String toString() {
        // Lists the inherited fields next to this class's own two, in one line for logging.
        return "Component [name=" + getName() + ", enabled=" + getEnabled() + ", command=" + getCommand()
                + ", platform=" + getPlatform() + ", configuration=" + configuration + ", foldersToCreate="
                + foldersToCreate + "]";
    }
}
