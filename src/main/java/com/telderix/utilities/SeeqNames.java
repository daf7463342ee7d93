/*
 * Gathers the program's shared string names into one constant interface, split into nested
 * interfaces by field group: item types, edges, properties, capsule properties, document
 * attributes, API paths and headers, local and remote datasources, job groups, log names and
 * connector JSON keys. It has no methods and no state, and every field is implicitly public static
 * final. All fields are String constant expressions, except the two header lists, and javac
 * inlines those Strings into each class that reads them, so changing a value means recompiling
 * every class that uses it. The two header lists are built when the Headers interface is
 * initialized, from the String constants next to them.
 */
package com.telderix.utilities;

import java.util.Arrays;
import java.util.List;

/**
 * Declares nothing but nested interfaces, so each value is reached by its qualified path; for
 * example SeeqNames.Types.Asset gives the string Asset and SeeqNames.API.AssetTrees gives
 * /trees/assets.
 */
public interface SeeqNames {

    interface Database {
        interface Schemas {
            /**
             * Only lowercase letters and an underscore, so this schema name works as an unquoted
             * SQL identifier, unlike the spaced column names below.
             */
            String MaterializedTables = "materialized_tables";
        }
    }

    interface MaterializedTables {
        /**
         * These two column names contain a space, so any SQL statement built from them must write
         * them as quoted identifiers, for example "datum id" in double quotes; left unquoted, the
         * statement would not parse.
         */
        String DatumIdColumn = "datum id";
        String ItemIdColumn = "item id";
        /**
         * Holds only the prefix text and ends in an underscore, so concatenating it with a suffix
         * abc gives context_abc.
         */
        String ContextTablePrefix = "context_";

        /**
         * The rule names are camelCase, unlike the spaced column names in the enclosing group, and
         * String.equals comparisons against them are case-sensitive, so concatcolumns would not
         * match ConcatColumns.
         */
        interface Rules {
            String Ancestor = "ancestor";
            String ConcatColumns = "concatColumns";
            String EventProperty = "eventProperty";
            String ItemProperty = "itemProperty";
            String Path = "path";
        }
    }

    /**
     * Channel names are lowercase and hyphenated. Three fields carry a Channel suffix that their
     * values lack: WorkbookChannel holds just workbook, and ReportUpdateChannel holds
     * report-update.
     */
    interface Channels {
        String AgentsStatus = "agents-status";
        String DatasourcesStatus = "datasources-status";
        String Broadcast = "broadcast";
        String LiveScreenshot = "live-screenshot";
        String AsyncResponse = "async-response";
        String RequestsProgress = "requests-progress";
        String WorkbookChannel = "workbook";
        String WorkstepChannel = "workstep";
        String ReportUpdateChannel = "report-update";
    }

    /**
     * Both timestamps are ISO-8601 instants in UTC, marked by the trailing Z, with six fractional
     * digits, so they carry microsecond precision. Timestamp2 falls 32 days, 1 hour, 1 minute and
     * 1.111111 seconds after Timestamp1; a test that depends on their order can rely on that.
     */
    interface UnitTest {
        String Timestamp1 = "1990-03-07T09:58:20.888888Z";
        String Timestamp2 = "1990-04-08T10:59:21.999999Z";
        /**
         * Written in the 8-4-4-4-12 hexadecimal layout in uppercase, so a test that compares IDs
         * as plain strings must use the same case.
         */
        String NonExistentGuid = "1CB64296-FC3E-4221-9A7F-947A0AB99807";
    }

    /**
     * Most type names are the field name written as a PascalCase string, but callers receive the
     * value, not the field name, and a few values differ from their fields.
     */
    interface Types {
        String Asset = "Asset";

        String AssetSelection = "AssetSelection";

        String TreeDefinition = "TreeDefinition";

        String AccessControlEntry = "AccessControlEntry";

        String StoredSignal = "StoredSignal";

        String Datasource = "Datasource";

        String Datafile = "Datafile";

        String CalculatedSignal = "CalculatedSignal";

        String Signal = "Signal";

        String Identity = "Identity";

        String User = "User";

        String UserGroup = "UserGroup";

        String AccessKey = "AccessKey";

        String SystemState = "SystemState";

        String Export = "Export";

        String ProjectLink = "ProjectLink";

        String AddOnTool = "AddOnTool";

        String BaseAnnotation = "BaseAnnotation";

        String Report = "Report";

        String ReportTemplate = "ReportTemplate";

        String Journal = "Journal";

        String Reply = "Reply";

        String ItemFinder = "ItemFinder";

        String Condition = "Condition";

        String ConditionMonitor = "ConditionMonitor";

        String Capsule = "Capsule";

        String StoredCondition = "StoredCondition";

        String CalculatedCondition = "CalculatedCondition";

        /**
         * The value is ScalarItem, not Scalar, so matching a type against the literal Scalar would
         * fail where matching against this constant succeeds.
         */
        String Scalar = "ScalarItem";

        String LiteralScalar = "LiteralScalar";

        String CalculatedScalar = "CalculatedScalar";

        String FormulaFunction = "FormulaFunction";

        String AggregatingFormulaFunction = "AggregatingFormulaFunction";

        String Chart = "Chart";

        String UserDefinedFormulaFunction = "UserDefinedFormulaFunction";

        String FormulaPackage = "FormulaPackage";

        String FormulaDoc = "FormulaDoc";

        String FormulaPackageDoc = "FormulaPackageDoc";

        String ThresholdMetric = "ThresholdMetric";

        String Display = "Display";

        String DisplayTemplate = "DisplayTemplate";

        String Folder = "Folder";

        String Project = "Project";

        String Content = "Content";

        String ImageContent = "ImageContent";

        String ReactJsonContent = "ReactJsonContent";

        String DateRange = "DateRange";

        String ScheduledNotebook = "ScheduledNotebook";

        String AddOn = "AddOn";

        String Plugin = "Plugin";

        String Connection = "Connection";

        String Connector = "Connector";

        String Agent = "Agent";

        @Deprecated
        String Workbook = "Workbook";

        String Analysis = "Analysis";

        String Topic = "Topic";

        String Worksheet = "Worksheet";

        String Workstep = "Workstep";

        String Item = "Item";

        String ItemWithOwner = "ItemWithOwner";

        String TypeDefinition = "TypeDefinition";

        String TableDefinition = "TableDefinition";
    }

    /**
     * Edge labels are lowercase and may contain spaces, for example folder contains. That sets
     * them apart from the Types values, which are PascalCase without spaces.
     */
    interface Edges {
        String Owns = "owns";

        String Created = "created";

        String Installed = "installed";

        String Contains = "contains";

        String FolderContains = "folder contains";

        String MemberOf = "member of";

        String InterestedIn = "interested in";

        String ReportsOn = "reports on";

        String RepliesTo = "replies to";

        String RecentlyAccessed = "recently accessed";

        String HasWorksheet = "has worksheet";

        String HasWorkstep = "has workstep";

        String CurrentWorkstep = "current workstep";

        String HasParameter = "has parameter";

        String UsesFunction = "uses function";

        String AssociatedTo = "associated to";

        @Deprecated
        @SeeqNamesGeneratorOptions(deprecated = true)
        String AccessFor = "access for";

        /**
         * The field name is short, but the value spells the words out in full: has access control
         * entry.
         */
        @Deprecated
        @SeeqNamesGeneratorOptions(deprecated = true)
        String HasAce = "has access control entry";

        String HasPinned = "has pinned";

        String Measuring = "measuring";

        String HasAggregationSignal = "has aggregation signal";

        String HasAggregationCondition = "has aggregation condition";

        String HasAggregationFormulaFunction = "has aggregation formula function";

        String BoundedBy = "bounded by";

        String HasThreshold = "has threshold";

        String HasConditionThreshold = "has condition threshold";

        String HomeFolder = "home folder";

        /**
         * The value spells out user defined function even though the field abbreviates it to UDF,
         * so code matching by text must use the full phrase.
         */
        String PackageContainsUDF = "package contains user defined function";

        String PackageContainsDoc = "package contains formula doc";

        String DocumentedBy = "documented by";

        String AgentContainsConnector = "agent contains connector";

        String ConnectionCreatedByConnector = "connection created by connector";

        String Renders = "renders";

        String RunsNotebook = "runs notebook";

        String SourceWorksheet = "source worksheet";

        String SourceWorkstep = "source workstep";

        String HasAsset = "has asset";

        String HasAssetSelection = "has asset selection";

        /**
         * HasAssetSelection and HasAssetSelections differ only by a trailing s, and so do
         * HasDateRange and HasDateRanges. They are four distinct labels, and swapping one member
         * of a pair for the other produces no compile error.
         */
        String HasAssetSelections = "has asset selections";

        String HasCondition = "has condition";

        String Monitors = "monitors";

        String HasItemFinder = "has item finder";

        String HasContent = "has content";

        String HasDateRange = "has date range";

        String HasDateRanges = "has date ranges";

        String HasScheduledNotebook = "has scheduled notebook";

        String HasTemplate = "has template";

        String SubscribedTo = "subscribed to";

    }

    /**
     * Property keys mix several styles. Most are Title Case with spaces, but some are lowercase
     * (asset, fullpath), some camelCase (assetPath, userLanguage) and some run together
     * (FormulaParameters). Keys match only on exact text, so always go through these constants
     * rather than rebuilding a key from its field name.
     */
    interface Properties {
        String Guid = "GUID";

        String Name = "Name";

        String Id = "ID";

        String Description = "Description";

        String Unsearchable = "Unsearchable";

        String Archived = "Archived";

        String ArchivalId = "Archival ID";

        String ArchivedAt = "Archived At";

        String ArchivedReason = "Archived Reason";

        String SyncToken = "Sync Token";

        String NumberFormat = "Number Format";

        String SourceNumberFormat = "Source Number Format";

        String StringFormat = "String Format";

        String SourceStringFormat = "Source String Format";

        String StorageLocation = "Storage Location";

        String ExecutorId = "Executor ID";

        String CreatorId = "Creator ID";

        String CreatorFirstName = "Creator First Name";

        String CreatorLastName = "Creator Last Name";

        String HistoricalDataVersion = "Historical Data Version";

        String ManualCdc = "Manual CDC";

        String ScopedTo = "Scoped To";

        /**
         * Lowercase asset, whereas Types.Asset is Asset. Both fields are named Asset but hold
         * different strings, so an unqualified Asset must be resolved to the right group.
         */
        String Asset = "asset";

        String FullPath = "fullpath";

        String ImportItemType = "Import Item Type";

        String Filename = "Filename";

        String NameRow = "Name Row";

        String NamePrefix = "Name Prefix";

        String NameSuffix = "Name Suffix";

        String ConditionName = "Condition Name";

        String FirstDataRow = "First Data Row";

        String DescriptionRow = "Description Row";

        String InterpolationMethodRow = "Interpolation Method Row";

        String MaximumInterpolationRow = "Maximum Interpolation Row";

        String ValueUomRow = "Value Unit of Measure Row";

        String FieldDelimiter = "Field Delimiter";

        String DayFirstDefault = "Day First Default";

        String KeyColumnName = "Key Column Name";

        String KeyColumnIndex = "Key Column Index";

        String EndColumnName = "End Column Name";

        String EndColumnIndex = "End Column Index";

        String KeyFormat = "Key Format";

        /**
         * Time Zone with a space differs from the Timezone key further down, which has no space;
         * they are two separate keys.
         */
        String TimeZone = "Time Zone";

        String ValueColumnNames = "Value Column Names";

        String ValueColumnIndices = "Value Column Indices";

        String Append = "Append";

        String ValidationMode = "Validation Mode";

        String LenientDaylightSavings = "Lenient Daylight Savings";

        String DatasourceClass = "Datasource Class";

        String DatasourceName = "Datasource Name";

        String DatasourceId = "Datasource ID";

        String DatasourceHostId = "Datasource Host ID";

        String DataId = "Data ID";

        String PreviousDataId = "Previous Data ID";

        String StoredInSeeq = "Stored In Seeq";

        String ConnectionRequestTimeout = "Connection Request Timeout";

        String MaxRequests = "Max Requests";

        String WindowsAuthMode = "Windows Auth Mode";

        String LdapAuthMode = "LDAP Auth Mode";

        String UsernamePasswordCompatible = "Username/Password Compatible";

        String UsernameHumanReadable = "Username Human Readable";

        String ExpectDuplicatesDuringIndexing = "Expect Duplicates During Indexing";

        String ReferencedDatasourceId = "Referenced Datasource ID";

        String ReferencedDatasourceClass = "Referenced Datasource Class";

        String AdditionalGroupsToSync = "Additional Groups To Sync";

        String SignalLocation = "Signal Location";

        String ConditionLocation = "Condition Location";

        String CurrentIndexAt = "Current Index At";

        String PreviousIndexAt = "Previous Index At";

        String SyncResult = "Sync Result";

        String IndexingScheduleSupported = "Indexing Schedule Supported";

        String AssetTreeSearchIndexNeedsUpdating = "Asset Tree Search Index Needs Updating";

        String SyncMode = "Sync Mode";

        String ItemsArchivedCount = "Items Archived Count";

        String IndexingDuration = "Indexing Duration";

        String IndexingProgressTimestamp = "Indexing Progress Timestamp";

        String AssetProgress = "Asset Progress";

        String AssetCount = "Asset Count";

        String PreviousAssetCount = "Previous Asset Count";

        String SignalProgress = "Signal Progress";

        String SignalCount = "Signal Count";

        String PreviousSignalCount = "Previous Signal Count";

        String ConditionProgress = "Condition Progress";

        String ConditionCount = "Condition Count";

        String PreviousConditionCount = "Previous Condition Count";

        String ScalarProgress = "Scalar Progress";

        String ScalarCount = "Scalar Count";

        String PreviousScalarCount = "Previous Scalar Count";

        String RelationshipProgress = "Relationship Progress";

        String RelationshipCount = "Relationship Count";

        String PreviousRelationshipCount = "Previous Relationship Count";

        /**
         * The progress key uses the singular UserGroup, while the count and previous-count keys
         * that follow use the plural UserGroups. The other kinds, such as Asset Count, stay
         * singular throughout.
         */
        String UserGroupProgress = "UserGroup Progress";

        String UserGroupCount = "UserGroups Count";

        String PreviousUserGroupCount = "Previous UserGroups Count";

        String InterpolationMethod = "Interpolation Method";

        String SourceMaximumInterpolation = "Source Maximum Interpolation";

        String OverrideMaximumInterpolation = "Override Maximum Interpolation";

        String MaximumInterpolation = "Maximum Interpolation";

        String KeyUom = "Key Unit Of Measure";

        String ValueUom = "Value Unit Of Measure";

        String SourceKeyUom = "Source Key Unit Of Measure";

        String SourceValueUom = "Source Value Unit Of Measure";

        String UnitsMigrated = "Units Migrated";

        String MaximumDuration = "Maximum Duration";

        String CacheEnabled = "Cache Enabled";

        String UncertaintyOverride = "Uncertainty Override";

        String MetadataProperties = "Metadata Properties";

        String LastKeyWritten = "Last Key Written";

        String RequestIntervalClamp = "Request Interval Clamp";

        String CacheId = "Cache ID";

        String DebounceDuration = "Debounce Duration";

        String TombstonedProperties = "Tombstoned Properties";

        String ReplaceCapsuleProperties = "Replace Capsule Properties";

        String Uom = "Unit Of Measure";

        String Formula = "Formula";

        String SwapSourceId = "Swap Source ID";

        String SwapKey = "Swap Key";

        String CacheFlushVersion = "Cache Flush Version";

        /**
         * Besides the deprecation warning, this key has no space, unlike most keys around it, so
         * it will not match Cache Value.
         */
        @Deprecated
        String CacheValue = "CacheValue";

        String Value = "Value";

        String FormulaParameters = "FormulaParameters";

        String ExpectedProvidedType = "ExpectedProvidedType";

        String VersionString = "Version String";

        String CreatorName = "Creator Name";

        String CreatorContactInfo = "Creator Contact Info";

        String Title = "Title";

        String Examples = "Examples";

        String SearchKeywords = "Search Keywords";

        String ExperimentalPackageName = "Experimental";

        String SeeqPackageName = "Seeq";

        String IndexDocName = "index";

        String AggregationFunction = "AggregationFunction";

        /**
         * Same text as CapsuleProperties.Duration. Equal constant strings are interned, so the two
         * compare equal even with ==, and a map keyed by these values cannot tell which group a
         * key came from.
         */
        String Duration = "Duration";

        String Period = "Period";

        String MeasuredItemMaximumDuration = "MeasuredItemMaximumDuration";

        /**
         * The value reads MetricReconfigurationMigration, with Re, although the field is named
         * MetricConfigurationMigration. Only the value counts when keys are compared.
         */
        String MetricConfigurationMigration = "MetricReconfigurationMigration";

        String BoundingConditionMaximumDuration = "BoundingConditionMaximumDuration";

        String NeutralColor = "NeutralColor";

        String IsGenerated = "Is Generated";

        String TreeType = "Tree Type";

        String ManuallyAdded = "Manually Added";

        String CreatedBy = "Created By";

        String AssetPath = "assetPath";

        String ColumnType = "columnType";

        String OriginalMapping = "originalMapping";

        String ParameterToColumn = "parameterToColumn";

        String SwapSourceAssetId = "Swap Source Asset ID";

        String ExportData = "Export Data";

        String IsCapsuleView = "Is Capsule View";

        String IsExportCapsuleTable = "Is Export Capsule Table";

        String IsChainView = "Is Chain View";

        String IsAutoupdateTimeRange = "Is Autoupdate Time Range";

        String GridSize = "Grid Size";

        String UserEmail = "User Email";

        String Username = "Username";

        String FirstName = "First Name";

        String LastName = "Last Name";

        String PasswordHash = "Password Hash";

        String PasswordHashMethod = "Password Hash Method";

        String PasswordSetDate = "Password Set Date";

        String LastLoginAt = "Last Login At";

        String SessionDuration = "Session Duration";

        String AccessKeyValidityDuration = "Access Key Validity Duration";

        String Enabled = "Enabled";

        String Admin = "Admin";

        String Workbench = "Workbench";

        /**
         * camelCase value, unlike the Title Case keys around it.
         */
        String UserLanguage = "userLanguage";

        String RemoteGroupEditable = "Remote Group Editable";

        String RemovePermissions = "Remove Permissions";

        String Data = "Data";

        String CreatedAt = "Created At";

        String UpdatedAt = "Updated At";

        String Order = "Order";

        String RemovedWorksheetWorkstepRelationships = "Removed Worksheet Workstep Relationships";

        String Document = "Document";

        String PlainTextDocument = "Plain Text Document";

        String Discoverable = "Discoverable";

        String PublishedAt = "Published At";

        String LastViewedAt = "Last Viewed At";

        String SourceSecurityString = "Source Security String";

        String SecurityString = "Security String";

        String PermissionsFromDatasource = "Permissions From Datasource";

        String PermissionInheritanceDisabled = "Permission Inheritance Disabled";

        String AssetGroupMember = "Asset Group Member";

        String FirstAdminCreated = "First Admin Created";

        String UIConfig = "UIConfig";

        String DirtyCache = "Dirty Cache";

        String Unmodifiable = "Unmodifiable";

        String Height = "Height";

        String Width = "Width";

        String Scale = "Scale";

        String Timezone = "Timezone";

        String Selector = "Selector";

        String LastScreenshotDuration = "Last Screenshot Duration";

        String AverageScreenshotDuration = "Average Screenshot Duration";

        String ScreenshotWarning = "Screenshot Warning";

        String SummaryType = "Summary Type";

        String SummaryValue = "Summary Value";

        String CurrentFilename = "Current Filename";

        String LastResultHash = "Last Result Hash";

        String AssetPathDepth= "Asset Path Depth";

        String LastRunAt = "Last Run At";

        String LastRunState = "Last Run State";

        String QueryRangeLookAhead = "Query Range Look Ahead";

        String FinderConfigurations = "Finder Configurations";

        String LastRunWarnings = "Last Run Warnings";

        String ResourceSize = "Resource Size";

        String ProjectType = "Project Type";

        String CronSchedule = "Cron Schedule";

        String Background = "Background";

        String ConditionFormulaNow = "Condition Formula Now";

        String NotebookPath = "Notebook Path";

        String PreviousRunTime = "Previous Run Time";

        String CronSchedulesToIndices = "Cron Schedules To Indices";

        String Label = "Label";

        String TotalRunTime = "Total Run Time";

        String AverageRunTime = "Average Run Time";

        /**
         * The field is spelled IsFixedWith but the value is Is Fixed Width, and lookups use the
         * value.
         */
        String IsFixedWith = "Is Fixed Width";

        String IsCkEnabled = "Is CK Enabled";

        String FroalaBackup = "Froala Backup";

        String OriginalHasWorkstepGuid = "Original HasWorkstep GUID";

        String InDevelopment = "In Development";

        String IconClass = "Icon Class";

        String TargetUrl = "Target URL";

        String LinkType = "Link Type";

        /**
         * Wrapping a literal in parentheses changes nothing: a parenthesized literal is still a
         * constant expression, so it is inlined like every other String here.
         */
        String WindowDetails = ("Window Details");

        String ReuseWindow = ("Reuse Window");

        String SortKey = "Sort Key";

        String AddOnIdentifier = ("Add-on Identifier");

        String AddOnComponents = "Add-on Components";

        String HtmlTemplate = ("HTML Template");

        String PlainTextTemplate = ("Plain Text Template");

        String Category = ("Category");

        String Identifier = ("Identifier");

        String Location = ("Location");

        String EntryPoint = ("Entry Point");

        String Icon = ("Icon");

        String LastUpdateTime = ("Last Update Time");

        String Host = ("Host");

        String Options = ("Options");

        String Version = ("Version");

        String Json = "Json";

        String PropagationPending = "Propagation Pending";

        String DatasourceManaged = "Datasource Managed";

        /**
         * ConnectionId has no space, unlike its Title Case neighbours such as Indexing Connection.
         */
        String ConnectionId = "ConnectionId";

        String IndexingConnection = "Indexing Connection";

        String PullConnection = "Pull Connection";

        String MaxConcurrentRequests = "Max Concurrent Requests";

        /**
         * Ends in the plural Requests, while the connection JSON key MaxResultsPerRequest is
         * singular; the two strings differ in more than format.
         */
        String MaxResultsPerRequests = "Max Results Per Requests";

        String Transforms = "Transforms";

        String Type = "Type";

        String IndexingFrequency = "Indexing Frequency";

        String NextScheduledIndexAt = "Next Scheduled Index At";

        String DisabledAt = "Disabled At";

        String DisabledBy = "Disabled By";

        String IndexingOnStartupAndConfigChange = "Indexing On Startup And Config Change";

        String ColumnDefinitions = "Column Definitions";
    }

    /**
     * Spacing varies within this group: IsUncertain and IsBounded have none, while Standard
     * Deviation, Sample Period and others do. Equality checks are exact, so the constant has to be
     * used as written.
     */
    interface CapsuleProperties {
        String Start = "Start";

        String End = "End";

        String Duration = "Duration";

        String IsUncertain = "IsUncertain";

        String IsBounded = "IsBounded";

        String Middle = "Middle";

        String Count = "Count";

        String Value = "Value";

        String Unit = "Unit";

        String Distance = "Distance";

        String Similarity = "Similarity";

        String StandardDeviation = "Standard Deviation";

        String SamplePeriod = "Sample Period";

        String ReferenceCapsule = "Reference Capsule";

        String ConditionId = "Condition ID";

        String CapsuleId = "Capsule ID";

        /**
         * The field is CapsuleIdSafe but the value is Capsule SortKey, which is a separate key
         * from Capsule ID.
         */
        String CapsuleIdSafe = "Capsule SortKey";

        String OriginalUncertainty = "Original Uncertainty";
    }

    /**
     * Every value begins with data-, the HTML prefix for custom data attributes, and uses
     * lowercase hyphenated words. Through the DOM dataset API, data-seeq-content is read as
     * dataset.seeqContent and data-seeq-content-percent-width as dataset.seeqContentPercentWidth.
     */
    interface TopicDocumentAttributes {
        String DataSeeqContent = "data-seeq-content";

        String DataSeeqContentPending = "data-seeq-content-pending";

        /**
         * The date-range, asset-selection and iframe attributes leave out the seeq segment their
         * field names suggest; for example DataSeeqDateRangeId holds data-date-range-id.
         */
        String DataSeeqDateRangeId = "data-date-range-id";
        String DataSeeqDateRangeFormat = "data-date-range-format";
        String DataSeeqDateRangeContent = "data-date-range-content";

        String DataSeeqContentPercentWidth = "data-seeq-content-percent-width";
        String DataSeeqContentNoMargin = "data-seeq-content-no-margin";
        String DataSeeqContentBorder = "data-seeq-content-border";
        String DataSeeqContentHeight = "data-seeq-content-height";
        String DataSeeqContentWidth = "data-seeq-content-width";
        String DataSeeqContentPropertyOverrides = "data-seeq-content-property-overrides";

        String DataSeeqAssetSelectionId = "data-asset-selection-id";
        String DataSeeqAssetSelectionDepthLevel = "data-asset-selection-depth-level";
        String DataSeeqIframeContentUrl = "data-iframe-content-url";
        String DataSeeqIframeContentHeight = "data-iframe-content-height";
        String DataSeeqIframeContentWidth = "data-iframe-content-width";

    }

    /**
     * Paths start with a slash and have no trailing slash, so segments join by plain
     * concatenation, as AssetTrees shows: Trees + "/assets" gives /trees/assets.
     */
    interface API {
        String Ace = "/ace";
        String AddOns = "/add-ons";
        String Agents = "/agents";
        String Audit = "/audit";
        String Auth = "/auth";
        String Assets = "/assets";
        String Folders = "/folders";
        String Networks = "/networks";
        String Items = "/items";
        String ItemFinders = "/finders";
        String Reports = "/reports";
        String Jobs = "/jobs";
        String Logs = "/logs";
        String Batch = "/batch";
        String Trees = "/trees";
        /**
         * Concatenating two constants is itself a constant expression, so /trees/assets is still
         * inlined at compile time. Changing Trees therefore changes this value too, once both are
         * recompiled.
         */
        String AssetTrees = Trees + "/assets";
        String Signals = "/signals";
        String Samples = "/samples";
        String PlotSamples = "/plot-samples";
        String Capsules = "/capsules";
        String Conditions = "/conditions";
        String ConditionMonitors = "/condition-monitors";
        String Metrics = "/metrics";
        String Thresholds = "/thresholds";
        String Formulas = "/formulas";
        String Docs = "/docs";
        String Functions = "/functions";
        String Packages = "/packages";
        String Scalars = "/scalars";
        String Properties = "/properties";
        String Requests = "/requests";
        String Tables = "/tables";
        String Workbooks = "/workbooks";
        String Worksheets = "/worksheets";
        String Worksteps = "/worksteps";
        String Export = "/export";
        String Annotations = "/annotations";
        String Datasources = "/datasources";
        String Datafiles = "/datafiles";
        String Users = "/users";
        String UserGroups = "/usergroups";
        String AccessKeys = "/accesskeys";
        String OData = "/odata.svc";
        String ODataV4 = "/odata";
        String System = "/system";
        String Import = "/import";
        String Status = "/status";
        String Shutdown = "/shutdown";
        String Screenshots = "/screenshots";
        String Subscriptions = "/subscriptions";
        /**
         * These three paths write the /system prefix into the literal instead of concatenating
         * System, so a change to System would not reach them.
         */
        String Monitors = "/system/monitors";
        String Configuration = "/system/configuration";
        String Installer = "/system/installer";
        String Projects = "/projects";
        String Content = "/content";
        String ReportTemplates = "/report-templates";
        String DateRanges = "/date-ranges";
        String AssetSelections = "/asset-selections";
        String Plugins = "/plugins";
        String Displays = "/displays";
        String DisplayTemplates = "/display-templates";
        String Usage = "/usage";
        String NotificationConfigurations = "/notification-configurations";
        /**
         * Labels and ContextLabels below both hold /labels. As strings they are indistinguishable;
         * only the field used says which one is meant.
         */
        String Labels = "/labels";
        String Context = "/context";
        String ContextComments = "/comments";
        String ContextLabels = "/labels";
        String ContextOpaque = "/opaque";
        String TableDefinitions = "/table-definitions";
        String GraphQL = "/graphql";

        interface ErrorMessages {
            String AttemptedToSetScopeOnAGloballyScopedItem = "Attempted to set scope on a globally scoped item";
        }

        interface AddOnToolLinkType {
            String Window = "window";
            String Tab = "tab";
            String None = "none";
        }

        interface PropertyIds {
            String RequestInformation = "com.telderix.requestinformation";
        }

        /**
         * Cookie names have no x- prefix, so the auth cookie sq-auth and the auth header x-sq-auth
         * are different strings even though both fields are named Auth.
         */
        interface Cookies {
            String Auth = "sq-auth";
            String Csrf = "sq-csrf";
        }

        /**
         * The field requestId is lowercase, unlike its siblings. ClientInteractiveSessionId holds
         * interactiveId, while the matching header InteractiveSessionId holds Session-Id.
         */
        interface QueryParams {
            String Admin = "admin";
            String ClientInteractiveSessionId = "interactiveId";
            String Creator = "creator";
            String Name = "name";
            String requestId = "requestId";
        }

        /**
         * The values include standard HTTP headers such as Range, Content-Range, Accept-Ranges,
         * Expect, Server and Server-Timing, alongside x-prefixed custom ones. HTTP header names
         * are case-insensitive, so a lookup by these values must compare without regard to case if
         * the peer may send other casing.
         */
        interface Headers {
            String AcceptRanges = "Accept-Ranges";
            String Async = "x-sq-async";
            String AsyncJob = "x-sq-async-job";
            String Auth = "x-sq-auth";
            String IdentityPath = "x-sq-identity-path";
            String ContentRange = "Content-Range";
            String Csrf = "x-sq-csrf";
            String ForwardedFor = "x-forwarded-for";
            String InteractiveSessionId = "Session-Id";
            String PoolId = "x-sq-pool-id";
            String Range = "Range";
            String RequestId = "x-sq-request-id";
            String RequestOrigin = "x-sq-origin";
            String RequestOriginURL = "x-sq-origin-url";
            String RequestOriginLabel = "x-sq-origin-label";
            String Server = "Server";
            String ServerMeters = "Server-Meters";
            String ServerTiming = "Server-Timing";
            String Expect = "Expect";
            String DateRangeStart = "x-sq-daterange-start";
            String DateRangeEnd = "x-sq-daterange-end";

            /**
             * Built with Arrays.asList, so the list has a fixed size and add or remove throws
             * UnsupportedOperationException. It is not a compile-time constant: it is created when
             * Headers is first initialized. It holds eight entries taken from the constants above,
             * so a change to one of those values shows up here after recompiling.
             */
            @SeeqNamesGeneratorOptions(noJavascript = true, noPython = true, noTypescript = true)
            List<String> RequestHeaders = Arrays.asList(
                    Async,
                    AsyncJob,
                    Auth,
                    Csrf,
                    ForwardedFor,
                    InteractiveSessionId,
                    RequestId,
                    RequestOrigin);

            /**
             * Seven entries. Auth and Csrf appear in both this list and RequestHeaders, so code
             * that walks both lists will meet those two names twice.
             */
            @SeeqNamesGeneratorOptions(noJavascript = true, noPython = true, noTypescript = true)
            List<String> ResponseHeaders = Arrays.asList(
                    Auth,
                    Csrf,
                    Server,
                    ServerMeters,
                    ServerTiming,
                    DateRangeStart,
                    DateRangeEnd);

            /**
             * Timing names are Title Case with spaces, except the all-caps GC. Because Datasource
             * here equals Types.Datasource as a string, a shared map could not keep them apart.
             */
            interface Timings {
                String Datasource = "Datasource";
                String Cache = "Cache";
                String Processing = "Processing";
                String GC = "GC";
                String RequestQueue = "Request Queue";
                String CalcEngineQueue = "Calc Engine Queue";
                String SeeqDatabase = "Seeq Database";
                String Total = "Total";
            }

            /**
             * Every meter name ends in Read, and each is a distinct spaced phrase; the In-Memory
             * names keep their hyphen.
             */
            interface Meters {
                String DatasourceSamplesRead = "Datasource Samples Read";
                String DatasourceCapsulesRead = "Datasource Capsules Read";
                String CacheSamplesRead = "Cache Samples Read";
                String CacheCapsulesRead = "Cache Capsules Read";
                String CacheInMemorySamplesRead = "Cache In-Memory Samples Read";
                String CacheInMemoryCapsulesRead = "Cache In-Memory Capsules Read";
                String DatabaseItemsRead = "Database Items Read";
                String DatabaseRelationshipsRead = "Database Relationships Read";
            }

        }

        /**
         * The leading @ sets these apart from all Properties values, none of which starts with @,
         * so a flag can never collide with a property key.
         */
        interface Flags {
            String AllProperties = "@allProperties";

            String ExcludeGloballyScoped = "@excludeGloballyScoped";

            String IncludeUnsearchable = "@includeUnsearchable";
        }

    }

    interface TreeType {
        String SeeqWorkbench = "Seeq Workbench";
    }

    /**
     * Each nested group gives a class, an ID and a name. In three groups all three are the same
     * text. In Monitors the class and the ID differ only in case (Monitors and monitors), which
     * equals treats as different strings. PostgresDatums uses default as its ID.
     */
    interface LocalDatasources {
        interface SeeqMetadataItemStorage {
            String DatasourceClass = "Seeq Metadata";
            String DatasourceId = "Seeq Metadata";
            String DatasourceName = "Seeq Metadata";
        }

        interface SeeqCalculationItemStorage {
            String DatasourceClass = "Seeq Calculations";
            String DatasourceId = "Seeq Calculations";
            String DatasourceName = "Seeq Calculations";
        }

        interface Monitors {
            String DatasourceClass = "Monitors";
            String DatasourceId = "monitors";
            String DatasourceName = "Seeq Monitors";
        }

        interface Authentication {
            String DatasourceClass = "Auth";
            String DatasourceId = "Seeq";
            String DatasourceName = "Seeq";
        }

        interface FileSignalStorage {
            String DatasourceClass = "Seeq - Signal Datasource";
            String DatasourceId = "Signal Datasource";
            String DatasourceName = "Seeq Signal Datasource";
        }

        interface PostgresDatums {
            String DatasourceClass = "Postgres Datums";
            String DatasourceId = "default";
            String DatasourceName = "Seeq Conditions Database";
        }

        interface Datafile {
            String DatasourceClass = "Imported CSV Files";
            String DatasourceId = "Imported CSV Files";
            String DatasourceName = "Imported CSV Files";
        }
    }

    /**
     * Values are display-style names that may contain spaces, dots and hyphens, and several differ
     * from their fields; for example ExampleData holds Time Series CSV Files, and OAuth2 holds
     * OAuth 2.0.
     */
    interface RemoteDatasourceClasses {
        String LDAP = "LDAP";
        String OAuth2 = "OAuth 2.0";

        String WindowsAuth = "Windows Auth";

        String ADX = "ADX";
        String BigQuery = "BigQuery";
        String ChaosMonkey = "Chaos Monkey";
        String Cognite = "Cognite";
        String CygNet = "CygNet";
        String ExampleData = "Time Series CSV Files";
        String AddOnCalcPython = "Add-on Calculation Python";
        String AddOnCalcExcel = "Add-on Calculation Excel VBA";
        String FileFolders = "FileFolders";
        String GEProficy = "GE Proficy";
        String IBAHD = "IbaHD";
        String Ignition = "Ignition Gateway";
        String InfluxDB = "InfluxDB";
        String InfluxDB2 = "InfluxDB 2";
        String IP21 = "AspenTech IP21";
        String MetNet = "MetNet";
        String NOAAWeather = "NOAA Weather Service";
        String Omnia = "Equinor Omnia Plant";
        String OPCHDA = "OPC-HDA";
        String OPCUA = "OPC-UA";
        String OSIsoftAF = "OSIsoft AF";
        String OSIsoftAFEventFrames = "OSIsoft AF Event Frames";
        String OSIsoftPI = "OSIsoft PI";
        String SQL = "SQL";
        String StressTest = "Stress Test";
        String TimeStream = "TimeStream";
        String TreeFile = "Tree File";
        String WITSML = "WITSML";
        String Wonderware = "Wonderware";
        String XHQ = "XHQ";
    }

    /**
     * PascalCase names that mostly pair with the API paths above, though not exactly: Label here
     * is singular where API.Labels is plural, and SampleSeries has no same-named path.
     */
    interface SwaggerApiNames {
        String Agents = "Agents";
        String AddOns = "AddOns";
        String Audit = "Audit";
        String Auth = "Auth";
        String Assets = "Assets";
        String Folders = "Folders";
        String Networks = "Networks";
        String Items = "Items";
        String Reports = "Reports";
        String Jobs = "Jobs";
        String Logs = "Logs";
        String Trees = "Trees";
        String SampleSeries = "SampleSeries";
        String Signals = "Signals";
        String Capsules = "Capsules";
        String Conditions = "Conditions";
        String Metrics = "Metrics";
        String Formulas = "Formulas";
        String Functions = "Functions";
        String Requests = "Requests";
        String Tables = "Tables";
        String Workbooks = "Workbooks";
        String Worksheets = "Worksheets";
        String Export = "Export";
        String Annotations = "Annotations";
        String Datasources = "Datasources";
        String Datafiles = "Datafiles";
        String Users = "Users";
        String UserGroups = "UserGroups";
        String AccessKeys = "AccessKeys";
        String Usage = "Usage";
        String Scalars = "Scalars";
        String Subscriptions = "Subscriptions";
        String System = "System";
        String Import = "Import";
        String Monitors = "Monitors";
        String Projects = "Projects";
        String Content = "Content";
        String ReportTemplates = "ReportTemplates";
        String ConditionMonitors = "ConditionMonitors";
        String Plugins = "Plugins";
        String Displays = "Displays";
        String DisplayTemplates = "DisplayTemplates";
        String NotificationConfigurations = "NotificationConfigurations";
        String Label = "Label";
        String Context = "Context";
        String TableDefinitions = "TableDefinitions";
        String GraphQL = "GraphQL";
    }

    interface OData {
        /**
         * Used as a suffix. It begins with an underscore, so appending it to a set name Orders
         * gives Orders_DataSet.
         */
        String ExportEntitySetSuffix = "_DataSet";
    }

    /**
     * Both values end in Job, unlike the JobGroup names, which end in Jobs or name a capture.
     */
    interface CleanUpJobsGroup {
        String AnnotationImages = "AnnotationOrphanedImageCleanerJob";

        String WorksheetMaintenance = "WorksheetMaintenanceJob";
    }

    /**
     * Group names are PascalCase without spaces, and most end in Jobs; Screenshot is the
     * exception, holding ScreenshotCapture.
     */
    interface JobGroup {
        String Screenshot = "ScreenshotCapture";
        String DateRange = "DateRangeJobs";
        String Report = "ReportJobs";
        String Notebook = "NotebookJobs";
        String CleanUp = "CleanUpJobs";
        String ReportTemplate = "ReportTemplateJobs";
        // Also see CleanUpJobsGroup
    }

    interface Logging {
        /**
         * Ends in an underscore, so any text appended to it comes after migrations_complete_.
         */
        String MigrationsCompleteFile = "migrations_complete_";

        /**
         * All file names here share the appserver prefix and use hyphens, for example
         * appserver-async-upgrade. The nested IntervalAnalysis name extends the same pattern.
         */
        interface Appserver {
            /**
             * The appserver key is logfilename while the remote-agent key below is
             * agentlogfilename, so the two log setups use different keys.
             */
            String MDCFilenameKey = "logfilename";
            String DefaultFile = "appserver";
            String StartupFile = "appserver-startup";
            String UpgradeFile = "appserver-upgrade";
            String AsyncUpgradeFile = "appserver-async-upgrade";
            String LicensingFile = "appserver-licensing";
            String Requests = "appserver-requests";
            String RequestMonitors = "appserver-requestmonitors";
            String Units = "appserver-units";
            String Users = "appserver-users";

            interface IntervalAnalysis {
                String FetchCritic = "appserver-intervalanalysis-fetchcritic";
            }
        }
        interface RemoteAgents {
            String MDCFilenameKey = "agentlogfilename";
        }
    }

    /**
     * SystemState here has the same text as Types.SystemState, so the two constants are equal
     * strings despite belonging to different groups.
     */
    interface Injection {
        String EveryoneUserGroup = "EveryoneUserGroup";
        String SystemState = "SystemState";
        String SystemUser = "SystemUser";
    }

    /**
     * JSON object keys are case-sensitive, so Connectors must match exactly; Name and Enabled in
     * the nested group are the same strings as the connection keys further down.
     */
    interface Agents {
        String ConnectorsJsonKey = "Connectors";

        interface Connectors {
            String NameJsonKey = "Name";
            String EnabledJsonKey = "Enabled";
        }

    }

    interface Connectors {
        String SeeqDeveloperName = "Seeq";
        String UnknownThirdPartyDeveloperName = "third-party developer";
        String ConnectionsJsonKey = "Connections";
        String DatasourceManagedJsonKey = "DatasourceManaged";

        /**
         * Some keys are shorter than their field names: DatasourceIdJsonKey reads Id and
         * NextIndexingAtJsonKey reads Next. A JSON document must use these exact texts.
         */
        interface Connections {
            String NameJsonKey = "Name";
            String DatasourceIdJsonKey = "Id";
            String EnabledJsonKey = "Enabled";
            String IndexingJsonKey = "Indexing";
            String FrequencyJsonKey = "Frequency";
            String NextIndexingAtJsonKey = "Next";
            String OnStartupAndConfigChangeJsonKey = "OnStartupAndConfigChange";
            String TransformsJsonKey = "Transforms";
            String MaxConcurrentRequestsJsonKey = "MaxConcurrentRequests";
            String MaxResultsPerRequestJsonKey = "MaxResultsPerRequest";

            /**
             * Every status value starts with SYNC_ and no SyncResult value does, so a status and a
             * result never compare equal; for example SYNC_IN_PROGRESS and IN_PROGRESS differ.
             */
            interface SyncStatus {
                String Unknown = "SYNC_UNKNOWN";
                String Initializing = "SYNC_INITIALIZING";
                String InProgress = "SYNC_IN_PROGRESS";
                String ArchivingDeletedItems = "SYNC_ARCHIVING_DELETED_ITEMS";
                String Complete = "SYNC_COMPLETE";
                String Success = "SYNC_SUCCESS";
                String Failed = "SYNC_FAILED";
            }

            /**
             * Connection states are all-caps single words; DISABLED is distinct from the Enabled
             * JSON key, which carries its own value.
             */
            interface Status {
                String Connecting = "CONNECTING";
                String Connected = "CONNECTED";
                String Disconnected = "DISCONNECTED";
                String Disabled = "DISABLED";
            }

            /**
             * Mode values are uppercase; NONE here differs from AddOnToolLinkType.None, which is
             * lowercase none.
             */
            interface SyncMode {
                String None = "NONE";
                String Incremental = "INCREMENTAL";
                String Full = "FULL";
            }

            /**
             * Result values are uppercase and unprefixed; INTERRUPTED has no counterpart among the
             * SyncStatus values.
             */
            interface SyncResult {
                String InProgress = "IN_PROGRESS";
                String Success = "SUCCESS";
                String Failed = "FAILED";
                String Interrupted = "INTERRUPTED";
            }
        }
    }
}
