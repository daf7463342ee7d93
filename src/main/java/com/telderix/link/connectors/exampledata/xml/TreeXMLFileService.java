/*
 * Reads an equipment hierarchy from an XML file and publishes it through the connection service as
 * assets and parent/child relationships. The steps run in order: a fixed root asset is put and
 * flushed, and the file is unmarshalled into TreeXMLItem nodes. Those nodes are then flattened
 * depth-first into asset and relationship lists. Relationships from each asset to its series are
 * appended. Finally assets are flushed before relationships, so that every data id a relationship
 * refers to has been sent first.
 */
package com.telderix.link.connectors.exampledata.xml;

import com.google.common.annotations.VisibleForTesting;
import com.google.common.collect.Multimap;
import com.telderix.link.sdk.interfaces.DatasourceConnectionServiceV2;
import com.telderix.model.AssetTreeSingleInputV1;
import com.telderix.model.PutAssetInputV1;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class TreeXMLFileService {
    private final DatasourceConnectionServiceV2 connectionService;
    private final Path xmlFilePath;
    private final String datasourceGuid;
    private final String rootAssetName;

    private static final String ROOT_NODE_DATA_ID = "Example-Data-Root";

    public TreeXMLFileService(DatasourceConnectionServiceV2 connectionService, String datasourceGuid, Path xmlFilePath, String rootAssetName) {
        this.connectionService = connectionService;
        this.datasourceGuid = datasourceGuid;
        this.xmlFilePath = xmlFilePath;
        this.rootAssetName = rootAssetName;
    }

    // Update TreeItems (Entries and Relationships) from the loaded TreeItems
    public void syncTree(Multimap<String, String> seriesRelationships) throws Exception {
        // A missing file makes the whole sync a no-op; not even the root asset is sent.
        if (!xmlFilePath.toFile().exists()) {
            return;
        }

        final PutAssetInputV1 rootAssetInput = new PutAssetInputV1();
        rootAssetInput.setHostId(datasourceGuid);
        rootAssetInput.setDataId(ROOT_NODE_DATA_ID);
        rootAssetInput.setName(rootAssetName);
        // The root is flushed on its own, before any asset or relationship that names
        // ROOT_NODE_DATA_ID as a parent is sent.
        connectionService.putRootAsset(rootAssetInput);
        connectionService.flushRootAssets();

        final List<PutAssetInputV1> assetInputList = new ArrayList<>();
        final List<AssetTreeSingleInputV1> relationshipsInputList = new ArrayList<>();

        assetInputsFromTree(assetInputList, relationshipsInputList, getEquipmentTree(xmlFilePath));

        for (PutAssetInputV1 asset : assetInputList) {
            // Looks up series by asset display name, not by data id. Every asset sharing a name
            // gets the same series, and names with no entry yield an empty collection, so nothing
            // is added.
            Collection<String> seriesToConnect = seriesRelationships.get(asset.getName());
            for (String seriesDataId : seriesToConnect) {
                AssetTreeSingleInputV1 relationship = new AssetTreeSingleInputV1();
                relationship.setParentDataId(asset.getDataId());
                relationship.setChildDataId(seriesDataId);
                relationshipsInputList.add(relationship);
            }
        }

        // Assets are put and flushed before relationships are put, matching the root-first
        // ordering above.
        assetInputList.forEach(connectionService::putAsset);
        connectionService.flushAssets();

        relationshipsInputList.forEach(connectionService::putRelationship);
        connectionService.flushRelationships();
    }

    private static void assetInputsFromTree(List<PutAssetInputV1> assetInputList, List<AssetTreeSingleInputV1> relationshipsInputList, TreeXMLEquipment treeXMLEquipment) {
        // Each top-level item becomes a child of ROOT_NODE_DATA_ID, while its own data id path
        // starts at the literal "root".
        for (TreeXMLItem item : treeXMLEquipment.getItems()) {
            AssetTreeSingleInputV1 relationship = new AssetTreeSingleInputV1();
            relationship.setParentDataId(ROOT_NODE_DATA_ID);
            relationship.setChildDataId(assetInputFromNode(assetInputList, relationshipsInputList, item, "root"));
            relationshipsInputList.add(relationship);
        }
    }

    /**
     * Adds the node's asset and then recurses into its children, returning the node's data id.
     * Assets are therefore listed parent-first, while each parent-child relationship is added only
     * after that child's subtree is complete.
     */
    private static String assetInputFromNode(List<PutAssetInputV1> assetInputList, List<AssetTreeSingleInputV1> relationshipsInputList, TreeXMLItem treeXMLItem, String parentDataID) {
        // Builds a slash path from the ancestors' trimmed names: top-level "Pump" gives
        // "root/Pump", and its child "Motor" gives "root/Pump/Motor". Siblings with the same
        // trimmed text get the same data id.
        String dataId = String.format("%s/%s", parentDataID, treeXMLItem.getValue().trim());
        PutAssetInputV1 assetInput = new PutAssetInputV1();
        assetInput.setDataId(dataId);
        assetInput.setName(treeXMLItem.getValue().trim());
        assetInputList.add(assetInput);

        for (TreeXMLItem child : treeXMLItem.getChildItems()) {
            AssetTreeSingleInputV1 relationship = new AssetTreeSingleInputV1();
            relationship.setParentDataId(dataId);
            relationship.setChildDataId(assetInputFromNode(assetInputList, relationshipsInputList, child, dataId));
            relationshipsInputList.add(relationship);
        }

        return dataId;
    }

    @VisibleForTesting
    static TreeXMLEquipment getEquipmentTree(Path xmlFilePath) throws JAXBException, IOException {
        // The stream is closed by hand on both the reader-creation failure path and after
        // unmarshalling.
        InputStream xmlFile = new FileInputStream(xmlFilePath.toFile());
        JAXBContext jaxbContext = JAXBContext.newInstance(TreeXMLEquipment.class);
        Unmarshaller jaxbUnmarshaller = jaxbContext.createUnmarshaller();
        // Parse without DTDs or external entities
        XMLInputFactory xmlInputFactory = XMLInputFactory.newFactory();
        xmlInputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
        xmlInputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
        XMLStreamReader xmlReader;
        try {
            // A reader-creation failure closes the file and is rethrown as IOException, which the
            // method declares.
            xmlReader = xmlInputFactory.createXMLStreamReader(xmlFile);
        } catch (XMLStreamException e) {
            xmlFile.close();
            throw new IOException(e);
        }
        // The cast assumes the document's root element is `<equipment>`.
        TreeXMLEquipment equipmentTree = (TreeXMLEquipment) jaxbUnmarshaller.unmarshal(xmlReader);
        xmlFile.close();
        return equipmentTree;
    }
}
