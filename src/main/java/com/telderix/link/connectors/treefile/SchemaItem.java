/*
 * Models one node of a schema tree read through Jackson. Each fixed field maps to the JSON key of
 * the same name, and any other key with a non-empty value goes into Properties and is written back
 * out as a top-level key. Items nest through ChildItems, and flatten turns a tree into a stream of
 * detached copies in parent-first order, filling in missing DataId and ParentDataId values from
 * the ancestors. validate and toUserFacingString check and describe a single item.
 */
package com.telderix.link.connectors.treefile;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.common.base.Joiner;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;

import lombok.AccessLevel;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

@JsonPropertyOrder({
        "DatasourceClassForSearch",
        "DatasourceIdForSearch",
        "NameSearchRegex",
        "DescriptionSearchRegex",
        "ParentDataId",
        "Type",
        "DataId",
        "Name",
        "Description",
        "ChildItems",
        "Properties"
})
@EqualsAndHashCode
@ToString
@NoArgsConstructor(access = AccessLevel.PACKAGE)
public class SchemaItem {
    // Instance with every field at its default; isEmpty compares against it, so only an item whose
    // fields are all null and whose Properties map is empty counts as empty.
    private static final SchemaItem EMPTY = new SchemaItem();
    public String DatasourceClassForSearch;
    public String DatasourceIdForSearch;
    public String NameSearchRegex;
    public String DescriptionSearchRegex;
    public String ParentDataId;
    public ItemType Type;
    public String DataId;
    public String Name;
    public String Description;
    // Holds the JSON keys that match no field; it is package-private, so Jackson reaches it only
    // through the any-getter and any-setter below.
    Map<String, String> Properties = Maps.newHashMap();
    public List<SchemaItem> ChildItems;

    // Properties is copied into a new HashMap, so later edits to the caller's map don't reach this
    // item; passing null fails with a NullPointerException from the copy. ChildItems is left null
    // here.
    SchemaItem(String DatasourceClassForSearch, String DatasourceIdForSearch, String NameSearchRegex,
            String DescriptionSearchRegex, String ParentDataId, ItemType Type, String DataId, String Name,
            String Description, Map<String, String> Properties) {
        this.DatasourceClassForSearch = DatasourceClassForSearch;
        this.DatasourceIdForSearch = DatasourceIdForSearch;
        this.NameSearchRegex = NameSearchRegex;
        this.DescriptionSearchRegex = DescriptionSearchRegex;
        this.ParentDataId = ParentDataId;
        this.Type = Type;
        this.DataId = DataId;
        this.Name = Name;
        this.Description = Description;
        this.Properties = Maps.newHashMap(Properties);
    }

    public SchemaItem setName(String name) {
        this.Name = name;
        return this;
    }

    // Fails with IllegalStateException when Type or Name is missing, and puts the item's summary
    // into the message so the faulty entry can be found in the file.
    public void validate() {
        Preconditions.checkState(Type != null, "Invalid schema file! The Type field is required but missing. Full schema item: " + toUserFacingString());
        Preconditions.checkState(Name != null, "Invalid schema file! The Name field is required but missing. Full schema item: " + toUserFacingString());
    }

    SchemaItem setChildItems(List<SchemaItem> children) {
        this.ChildItems = children;
        return this;
    }

    @JsonAnyGetter
    Map<String, String> getProperties() {
        return Properties;
    }

    void setProperties(Map<String, String> properties) {
        this.Properties = Maps.newHashMap(properties);
    }

    // Jackson calls this for each unrecognised key; a null or empty value is dropped, so a key
    // written as "" leaves no entry in Properties.
    @JsonAnySetter
    void setProperty(String key, String value) {
        if (value == null || value.equals("")) {
            return;
        }
        Properties.put(key, value);
    }

    // Children without their own DataId get one built from this item's DataId and their name
    Stream<SchemaItem> flatten() {
        // Emits a childless copy of this item first, then each child's whole subtree in order,
        // recursing through flatten on copies so the original tree is never changed. The edits run
        // in peek, so they happen only as the stream is consumed. Example: a parent with DataId
        // "A", a child named "B" and a grandchild named "C", neither with a DataId, yield DataIds
        // "A", "A/B" and "A/B/C", each with ParentDataId taken from the level above; under a
        // parent with a null DataId the child gets just "B".
        return Stream.concat(
                Stream.of(copy(this).setChildItems(null)),
                Optional.ofNullable(ChildItems).orElse(List.of()).stream()
                        .map(SchemaItem::copy)
                        .peek(c -> {
                            final String dataId = Optional.ofNullable(c.DataId)
                                    .orElse(Optional.ofNullable(DataId).map(s -> s + "/").orElse("") + c.Name);
                            // An explicit ParentDataId on the child wins; only a null or empty one
                            // is replaced by this item's DataId.
                            c.ParentDataId = Strings.isNullOrEmpty(c.ParentDataId) ? DataId : c.ParentDataId;
                            c.DataId = dataId;
                        })
                        .flatMap(SchemaItem::flatten));
    }

    @JsonIgnore
    boolean isEmpty() {
        return this.equals(EMPTY);
    }

    static SchemaItem copy(SchemaItem other) {
        final SchemaItem clone = new SchemaItem(
                other.DatasourceClassForSearch,
                other.DatasourceIdForSearch,
                other.NameSearchRegex,
                other.DescriptionSearchRegex,
                other.ParentDataId,
                other.Type,
                other.DataId,
                other.Name,
                other.Description,
                Maps.newHashMap(other.Properties));
        // The child list is copied into an immutable list, so the copy's ChildItems can't be added
        // to or removed from, while the child objects themselves are shared. A null entry in the
        // list makes copyOf throw.
        clone.ChildItems = other.ChildItems == null ? null : ImmutableList.copyOf(other.ChildItems);
        return clone;
    }

    // Properties are rendered as key=value pairs joined by '|', so {unit=m, kind=x} gives
    // "[unit=m|kind=x]", in whatever order the HashMap iterates.
    String toUserFacingString() {
        return "Type=" + Type
                + ", Name=" + Name
                + ", Description=" + Description
                + ", DataId=" + DataId
                + ", ParentDataId=" + ParentDataId
                + ", Properties=" + "[" + Joiner.on("|").withKeyValueSeparator("=").join(Properties) + "]";
    }

    public enum ItemType {
        Asset,
        Signal,
        Condition,
        Scalar,
        Data
    }
}
