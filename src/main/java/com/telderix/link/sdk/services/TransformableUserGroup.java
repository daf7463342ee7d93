/*
 * Exposes a UserGroupWithIdInputV1 through the same by-name property interface, but only for eight
 * settable keys plus the read-only Type. There is no list for other names, so an unknown name
 * reads as null and is ignored on write and on remove. copy replays the eight keys through
 * setProperty and then copies the mappings, the enabled flag and the mapping field directly
 * between the two input objects.
 */
package com.telderix.link.sdk.services;

import com.telderix.model.UserGroupWithIdInputV1;

public class TransformableUserGroup implements Transformable<UserGroupWithIdInputV1> {
    /**
     * Final, so every method reads and writes this one input.
     */
    private final UserGroupWithIdInputV1 input;

    public TransformableUserGroup( UserGroupWithIdInputV1 input )
    {
        this.input = input;
    }

    public TransformableUserGroup( )
    {
        this.input = new UserGroupWithIdInputV1();
    }

    @Override
    public Transformable<UserGroupWithIdInputV1> copy()
    {
        // A fresh empty input gives the copy its own object, filled only by the steps below.
        TransformableUserGroup copy = new TransformableUserGroup();

        String[] properties = new String[]
        {
                "Data ID",
                "Datasource Class",
                "Datasource ID",
                "Remote Group Editable",
                "Remove Permissions",
                "Sync Token",
                "Name",
                "Description"
        };

        for (String propertyName : properties )
        {
            // Values pass through setProperty, so string fields go through
            // PropertyTransformer.toStr again and the two flags go through their Boolean cast.
            copy.setProperty( propertyName, getProperty( propertyName ) );
        }

        // Fields that are not exposed as transformable properties are copied directly.
        if (getInputObject().getMappings() != null) {
            // Set only when present, so a null source leaves the copy's mappings as its new input
            // had them.
            copy.getInputObject().setMappings(getInputObject().getMappings());
        }
        // Copied unconditionally, so a null flag or mapping on the source becomes null on the
        // copy.
        copy.getInputObject().setIsEnabled(getInputObject().getIsEnabled());
        copy.getInputObject().setMapping(getInputObject().getMapping());

        return copy;
    }

    @Override
    public UserGroupWithIdInputV1 getInputObject()
    {
        return input;
    }

    @Override
    public Object getProperty( String propertyName )
    {
        if ( propertyName.equals( "Type" ) )
            return "UserGroup";

        if ( propertyName.equals( "Data ID" ) )
            return this.input.getDataId();

        if ( propertyName.equals( "Datasource Class" ) )
            return this.input.getDatasourceClass();

        if ( propertyName.equals( "Datasource ID" ) )
            return this.input.getDatasourceId();

        if ( propertyName.equals( "Description" ) )
            return this.input.getDescription();

        if ( propertyName.equals( "Name" ) )
            return this.input.getName();

        if ( propertyName.equals( "Remote Group Editable" ) )
            return this.input.getRemoteGroupEditable();

        if ( propertyName.equals( "Remove Permissions" ) )
            return this.input.getRemovePermissions();

        if ( propertyName.equals( "Sync Token" ) )
            return this.input.getSyncToken();

        // Unknown names return null, which cannot be told apart from a known field that is unset.
        return null;
    }

    @Override
    public void setProperty( String propertyName, Object propertyValue, String unitOfMeasure )
    {
        // Remote Group Editable and Remove Permissions are cast to Boolean, so null passes but a
        // String such as "true" throws ClassCastException; other keys go through toStr, and
        // unknown names and unitOfMeasure are ignored.
        if ( propertyName.equals( "Data ID" ) )
            this.input.setDataId( PropertyTransformer.toStr( propertyValue ) );

        else if ( propertyName.equals( "Datasource Class" ) )
            this.input.setDatasourceClass( PropertyTransformer.toStr( propertyValue ) );

        else if ( propertyName.equals( "Datasource ID" ) )
            this.input.setDatasourceId( PropertyTransformer.toStr( propertyValue ) );

        else if ( propertyName.equals( "Description" ) )
            this.input.setDescription( PropertyTransformer.toStr( propertyValue ) );

        else if ( propertyName.equals( "Name" ) )
            this.input.setName( PropertyTransformer.toStr( propertyValue ) );

        else if ( propertyName.equals( "Remote Group Editable" ) )
            this.input.setRemoteGroupEditable( (Boolean) propertyValue );

        else if ( propertyName.equals( "Remove Permissions" ) )
            this.input.setRemovePermissions( (Boolean) propertyValue );

        else if ( propertyName.equals( "Sync Token" ) )
            this.input.setSyncToken( PropertyTransformer.toStr( propertyValue ) );

    }

    @Override
    public void removeProperty( String propertyName )
    {
        // Type and Data ID cannot be removed and the exception reaches the caller; the other keys
        // are cleared to null, and unknown names are ignored.
        if ( propertyName.equals( "Type" ) || propertyName.equals( "Data ID" ) )
            throw new IllegalStateException( String.format( "Property transform tried to remove the property '%s', which is not allowed.", propertyName ) );

        else if ( propertyName.equals( "Datasource Class" ) )
            this.input.setDatasourceClass( null );

        else if ( propertyName.equals( "Datasource ID" ) )
            this.input.setDatasourceId( null );

        else if ( propertyName.equals( "Description" ) )
            this.input.setDescription( null );

        else if ( propertyName.equals( "Name" ) )
            this.input.setName( null );

        else if ( propertyName.equals( "Remote Group Editable" ) )
            this.input.setRemoteGroupEditable( null );

        else if ( propertyName.equals( "Remove Permissions" ) )
            this.input.setRemovePermissions( null );

        else if ( propertyName.equals( "Sync Token" ) )
            this.input.setSyncToken( null );

    }

    @Override
    public String toString()
    {
        // For example, name Operators with data ID g7 gives "UserGroup(name = Operators, dataId =
        // g7)".
        return String.format( "UserGroup(name = %s, dataId = %s)", this.input.getName(), this.input.getDataId() );
    }

}
