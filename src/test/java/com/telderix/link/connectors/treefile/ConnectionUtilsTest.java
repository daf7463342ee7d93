/*
 * Tests the tree-file helpers on real files in a temporary folder and on hand-built schema items.
 * Files are listed by extension and parsed from JSON, YAML or CSV into flat schema items whose ids
 * are scoped by file name. The items are then split into root assets and other assets. Other tests
 * cover which search fields search, keep or drop an item, how named regex groups fill an item's
 * fields, and which found items become aliases.
 */
package com.telderix.link.connectors.treefile;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.telderix.link.connectors.treefile.containers.DataAndRelationship;
import com.telderix.link.connectors.treefile.containers.SchemaItemStreams;
import com.telderix.link.connectors.treefile.containers.SearchResultAndSchemaItem;
import com.telderix.model.DatasourceOutputV1;
import com.telderix.model.ItemSearchPreviewV1;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConnectionUtilsTest {
    @TempDir
    Path folder;

    /**
     * The output is sorted so the assertions do not depend on stream order; each item prints as
     * parent > id, with null for a root.
     */
    private static String ids(Stream<SchemaItem> items) {
        return items.map(i -> i.ParentDataId + " > " + i.DataId).sorted().collect(Collectors.joining("; "));
    }

    @Test
    void eachFormatIsReadFlattenedAndScopedByFileName() throws Exception {
        // The child has no DataId, so its id is built from the parent's id and its name, and Area
        // ends up in the properties.
        Files.writeString(folder.resolve("a.json"), "[{\"Type\":\"Asset\",\"Name\":\"Plant\",\"DataId\":\"plant\",\"Area\":\"North\","
                + "\"ChildItems\":[{\"Type\":\"Asset\",\"Name\":\"Unit 1\"}]}]");
        Files.writeString(folder.resolve("b.yaml"), "- Type: Asset\n  Name: Site\n  DataId: site\n"
                + "- Type: Asset\n  Name: Line\n  DataId: line\n  ParentDataId: site\n");
        // The empty ParentDataId makes Tank a root.
        Files.writeString(folder.resolve("c.csv"), "Type,Name,DataId,ParentDataId\nAsset,Tank,tank,\nAsset,Valve,valve,tank\n");
        Files.writeString(folder.resolve("d.json"), "[{\"Type\":");   // malformed: logged and left out
        Files.writeString(folder.resolve("e.txt"), "not a tree file");

        List<File> files = ConnectionUtils.getAssetFiles(folder);
        // Four files are listed: e.txt is skipped, while the malformed d.json is listed and only
        // left out once it is parsed.
        assertEquals(4, files.size());
        SchemaItemStreams streams = ConnectionUtils.getSchemaItems(files, null, 10);

        // Ids and parent ids are prefixed with the file name and " | ", so equal DataIds in two
        // files do not collide.
        assertEquals("null > a.json | plant; null > b.yaml | site; null > c.csv | tank", ids(streams.getAssetRoots()));
        assertEquals("a.json | plant > a.json | plant/Unit 1; b.yaml | site > b.yaml | line; c.csv | tank > c.csv | valve",
                ids(streams.getAssets()));
        assertEquals(Map.of("Area", "North"), ConnectionUtils.parseFile(files.stream()
                .filter(f -> f.getName().equals("a.json")).findFirst().orElseThrow()).findFirst().orElseThrow().getProperties());
    }

    @Test
    void searchFieldsDecideWhetherAnItemIsSearchedKeptOrDropped() {
        // The four items differ only in their first three arguments: none set, first and third,
        // third only, and first and second.
        SchemaItem noSearch = new SchemaItem(null, null, null, null, "p", SchemaItem.ItemType.Signal, "s", "S", null, Map.of());
        SchemaItem classOnly = new SchemaItem("Class", null, "x", null, "p", SchemaItem.ItemType.Signal, "s", "S", null, Map.of());
        SchemaItem regexOnly = new SchemaItem(null, null, "x", null, "p", SchemaItem.ItemType.Signal, "s", "S", null, Map.of());
        SchemaItem noRegex = new SchemaItem("Class", "Id", null, null, "p", SchemaItem.ItemType.Signal, "s", "S", null, Map.of());

        // With no search fields, or with the first two but no regex, the item is kept once with no
        // search result.
        assertNull(ConnectionUtils.findDataResults(noSearch, null, 10).findFirst().orElseThrow().getSearchResult());
        assertNull(ConnectionUtils.findDataResults(noRegex, null, 10).findFirst().orElseThrow().getSearchResult());
        // A regex without both of the first two arguments drops the item entirely.
        assertEquals(0, ConnectionUtils.findDataResults(classOnly, null, 10).count());
        assertEquals(0, ConnectionUtils.findDataResults(regexOnly, null, 10).count());
    }

    @Test
    void namedGroupsOfTheFoundItemFillTheItemsFields() {
        SchemaItem item = new SchemaItem("Class", "Id", "^(?<asset>\\w+)_(?<kind>\\w+)$", null, "plant/${asset}",
                SchemaItem.ItemType.Signal, "${asset}/${kind}", "${kind}", "${kind} of ${asset}", Map.of("Unit", "${asset}"));
        // The found name Pump1_Flow is matched against the regex, giving asset Pump1 and kind
        // Flow. Each ${group} in the parent id, data id, name, description and property values is
        // then replaced.
        SchemaItem replaced = ConnectionUtils.replaceNamedCaptureGroups(new ItemSearchPreviewV1().name("Pump1_Flow"), item);

        assertEquals("plant/Pump1", replaced.ParentDataId);
        assertEquals("Pump1/Flow", replaced.DataId);
        assertEquals("Flow", replaced.Name);
        assertEquals("Flow of Pump1", replaced.Description);
        assertEquals(Map.of("Unit", "Pump1"), replaced.getProperties());

        // the same regex for name and description
        String regex = "^(?<asset>\\w+)_(?<kind>\\w+)$";
        SchemaItem both = new SchemaItem("Class", "Id", regex, regex, "p", SchemaItem.ItemType.Signal, "${asset}", "N", null, Map.of());
        // Both regexes match here, and the data id still comes out as the asset group.
        assertEquals("Pump1", ConnectionUtils.replaceNamedCaptureGroups(
                new ItemSearchPreviewV1().name("Pump1_Flow").description("Pump1_Flow"), both).DataId);
    }

    @Test
    void anAliasIsMadeOnlyWhenTheFoundItemIsOfTheRequestedType() {
        SearchResultAndSchemaItem dataToCondition = found(SchemaItem.ItemType.Data, "StoredCondition", "C1");
        SearchResultAndSchemaItem scalarToScalar = found(SchemaItem.ItemType.Scalar, "CalculatedScalar", "S1");
        SearchResultAndSchemaItem signalToCondition = found(SchemaItem.ItemType.Signal, "StoredCondition", "C2");
        // Aliases come only from the third stream: a stored condition found for a Data item, a
        // calculated scalar for a Scalar item, and a stored condition for a Signal item, which
        // yields nothing.
        List<DataAndRelationship> aliases = ConnectionUtils.getRestItems(
                new SchemaItemStreams(Stream.empty(), Stream.empty(), Stream.of(dataToCondition, scalarToScalar, signalToCondition)),
                new DatasourceOutputV1().id("D").datasourceClass("Tree File").datasourceId("Trees"))
                .getDataItems().collect(Collectors.toList());

        assertEquals(2, aliases.size());
        // The condition alias is a $condition formula whose parameter binds the found id C1.
        assertEquals("$condition", aliases.get(0).getData().getCondition().getFormula());
        assertEquals(List.of("condition=C1"), aliases.get(0).getData().getCondition().getParameters());
        assertEquals(List.of("scalar=S1"), aliases.get(1).getData().getScalar().getParameters());
        // The relationship keeps the schema item's parent id p.
        assertEquals("p", aliases.get(1).getRelationship().getParentDataId());
    }

    /**
     * Pairs a search result of the given type and id with a schema item of the requested type,
     * parent p and data id d- plus the found id.
     */
    private static SearchResultAndSchemaItem found(SchemaItem.ItemType type, String foundType, String foundId) {
        return new SearchResultAndSchemaItem(new ItemSearchPreviewV1().type(foundType).id(foundId),
                new SchemaItem("Class", "Id", "x", null, "p", type, "d-" + foundId, "N", null, Map.of()));
    }
}
