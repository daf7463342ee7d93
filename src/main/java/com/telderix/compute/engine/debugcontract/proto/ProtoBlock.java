/*
 * Holds one compute.v1.ProtoBlock protobuf message: an id, two flags, a block-type enum, a count,
 * an optional nested ProtoRegion and optional bytes. The message is not changed after it is built.
 * A Builder collects field values, and buildPartial copies them into a new ProtoBlock. Parsing
 * runs through PARSER, which feeds wire bytes into Builder.mergeFrom. writeTo and
 * getSerializedSize walk the same fields in field-number order and skip scalars that hold their
 * default value. Whether data is present is tracked by bit 0x1 of bitField0_ in both classes,
 * while the region counts as present when it is non-null or when a nested field builder exists.
 */
package com.telderix.compute.engine.debugcontract.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * <pre>
 *
 * --------------------------------------------------------------------
 * BLOCK
 * --------------------------------------------------------------------
 * </pre>
 *
 * Protobuf type {@code compute.v1.ProtoBlock}
 */
public final class ProtoBlock extends
        GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:compute.v1.ProtoBlock)
        ProtoBlockOrBuilder {
    private static final long serialVersionUID = 0L;
    /**
     * Only bit 0x1 is used here; buildPartial sets it to record that the optional data field was
     * set, including when it was set to an empty value.
     */
    private int bitField0_;

    // Use ProtoBlock.newBuilder() to construct.
    private ProtoBlock(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * Used for DEFAULT_INSTANCE and newInstance: the enum starts at raw number 0 and data at
     * ByteString.EMPTY, while the region stays null and the other scalars keep Java's zero or
     * false.
     */
    private ProtoBlock() {
        blockType_ = 0;
        data_ = ByteString.EMPTY;
    }

    @Override
    @SuppressWarnings({ "unused" })
    protected Object newInstance(
            UnusedPrivateParameter unused) {
        // Gives the protobuf runtime a fresh message whose fields all hold defaults.
        return new ProtoBlock();
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        // Holds field numbers that parsing did not recognise; writeTo, equals and hashCode all
        // include them, so such fields survive a parse-and-write round trip.
        return this.unknownFields;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return PipelineDebugOuterClass.internal_static_compute_v1_ProtoBlock_descriptor;
    }

    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds the reflective field accessors to both classes on first use, before
        // reflection-based calls such as setField can work.
        return PipelineDebugOuterClass.internal_static_compute_v1_ProtoBlock_fieldAccessorTable.ensureFieldAccessorsInitialized(
                ProtoBlock.class, ProtoBlock.Builder.class);
    }

    public static final int BLOCKID_FIELD_NUMBER = 1;
    /**
     * Encoded as fixed64, so any non-zero id takes exactly 8 payload bytes whatever its size.
     */
    private long blockId_;
    /**
     * <code>fixed64 blockId = 1;</code>
     * @return The blockId.
     */
    @Override
    public long getBlockId() {
        return blockId_;
    }

    public static final int ISPERISHABLE_FIELD_NUMBER = 2;
    private boolean isPerishable_;
    /**
     * <code>bool isPerishable = 2;</code>
     * @return The isPerishable.
     */
    @Override
    public boolean getIsPerishable() {
        return isPerishable_;
    }

    public static final int ISVALID_FIELD_NUMBER = 3;
    private boolean isValid_;
    /**
     * <code>bool isValid = 3;</code>
     * @return The isValid.
     */
    @Override
    public boolean getIsValid() {
        return isValid_;
    }

    public static final int BLOCKTYPE_FIELD_NUMBER = 4;
    private int blockType_;
    /**
     * <code>.compute.v1.BlockType blockType = 4;</code>
     * @return The enum numeric value on the wire for blockType.
     */
    @Override
    public int getBlockTypeValue() {
        // Returns the raw wire number, which may be a number that BlockType does not define.
        return blockType_;
    }
    /**
     * <code>.compute.v1.BlockType blockType = 4;</code>
     * @return The blockType.
     */
    @Override
    public BlockType getBlockType() {
        // valueOf returns null for a number the enum lacks, and that case maps to UNRECOGNIZED;
        // getBlockTypeValue still returns the original number, so it is not lost.
        BlockType result = BlockType.valueOf(blockType_);
        return result == null ? BlockType.UNRECOGNIZED : result;
    }

    public static final int DATUMCOUNT_FIELD_NUMBER = 5;
    private int datumCount_;
    /**
     * <code>int32 datumCount = 5;</code>
     * @return The datumCount.
     */
    @Override
    public int getDatumCount() {
        return datumCount_;
    }

    public static final int AUTHORITATIVEREGION_FIELD_NUMBER = 6;
    /**
     * A null value means the field is unset, and presence is judged from that null check, not from
     * a bit.
     */
    private ProtoRegion authoritativeRegion_;
    /**
     * <code>.compute.v1.ProtoRegion authoritativeRegion = 6;</code>
     * @return Whether the authoritativeRegion field is set.
     */
    @Override
    public boolean hasAuthoritativeRegion() {
        return authoritativeRegion_ != null;
    }
    /**
     * <code>.compute.v1.ProtoRegion authoritativeRegion = 6;</code>
     * @return The authoritativeRegion.
     */
    @Override
    public ProtoRegion getAuthoritativeRegion() {
        // Never returns null: an unset region reads as ProtoRegion's default instance, so use
        // hasAuthoritativeRegion to tell the two apart.
        return authoritativeRegion_ == null ? ProtoRegion.getDefaultInstance() : authoritativeRegion_;
    }
    /**
     * <code>.compute.v1.ProtoRegion authoritativeRegion = 6;</code>
     */
    @Override
    public ProtoRegionOrBuilder getAuthoritativeRegionOrBuilder() {
        return getAuthoritativeRegion();
    }

    public static final int DATA_FIELD_NUMBER = 7;
    /**
     * Paired with bit 0x1 of bitField0_, because an empty ByteString alone cannot show whether the
     * field was set.
     */
    private ByteString data_;
    /**
     * <code>optional bytes data = 7;</code>
     * @return Whether the data field is set.
     */
    @Override
    public boolean hasData() {
        // Presence comes from the bit, not the contents, so data set to an empty value still
        // reports true.
        return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>optional bytes data = 7;</code>
     * @return The data.
     */
    @Override
    public ByteString getData() {
        return data_;
    }

    /**
     * -1 means not yet checked, and 1 means initialized.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // No field here is required, so the first call stores 1 and every call returns true.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Each scalar is written only when it differs from its default; for example, a blockId of
        // 0 or a false flag produces no bytes and decodes the same as unset.
        if (blockId_ != 0L) {
            output.writeFixed64(1, blockId_);
        }
        if (isPerishable_) {
            output.writeBool(2, isPerishable_);
        }
        if (isValid_) {
            output.writeBool(3, isValid_);
        }
        // The enum is left out when its raw value equals DEFERRED's number.
        if (blockType_ != BlockType.DEFERRED.getNumber()) {
            output.writeEnum(4, blockType_);
        }
        if (datumCount_ != 0) {
            output.writeInt32(5, datumCount_);
        }
        // A non-null region is written even when its contents are all default, which emits the tag
        // plus a zero length.
        if (authoritativeRegion_ != null) {
            output.writeMessage(6, getAuthoritativeRegion());
        }
        // Written whenever the presence bit is set; setData(ByteString.EMPTY) emits 2 bytes, the
        // tag 58 and a length of 0.
        if (((bitField0_ & 0x00000001) != 0)) {
            output.writeBytes(7, data_);
        }
        // Unrecognised fields go last, after the known ones.
        getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // -1 means not yet computed; the cache stays valid because the fields are not reassigned
        // after buildPartial.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        // Each size is the tag size plus the payload. For example, blockId 5 costs 1 + 8 = 9
        // bytes, isPerishable true costs 2 bytes, and datumCount -1 costs 1 + 10 = 11 bytes,
        // because a negative int32 is written as a 10-byte varint.
        if (blockId_ != 0L) {
            size += CodedOutputStream.computeFixed64Size(1, blockId_);
        }
        if (isPerishable_) {
            size += CodedOutputStream.computeBoolSize(2, isPerishable_);
        }
        if (isValid_) {
            size += CodedOutputStream.computeBoolSize(3, isValid_);
        }
        if (blockType_ != BlockType.DEFERRED.getNumber()) {
            size += CodedOutputStream.computeEnumSize(4, blockType_);
        }
        if (datumCount_ != 0) {
            size += CodedOutputStream.computeInt32Size(5, datumCount_);
        }
        if (authoritativeRegion_ != null) {
            size += CodedOutputStream.computeMessageSize(6, getAuthoritativeRegion());
        }
        if (((bitField0_ & 0x00000001) != 0)) {
            size += CodedOutputStream.computeBytesSize(7, data_);
        }
        size += getUnknownFields().getSerializedSize();
        // The cached size is reused by later calls.
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ProtoBlock)) {
            // Any object that is not a ProtoBlock is handed to the base class comparison.
            return super.equals(obj);
        }
        ProtoBlock other = (ProtoBlock) obj;

        if (getBlockId()
                != other.getBlockId()) return false;
        if (getIsPerishable()
                != other.getIsPerishable()) return false;
        if (getIsValid()
                != other.getIsValid()) return false;
        // The raw numbers are compared, so two different numbers that BlockType does not define
        // still compare unequal.
        if (blockType_ != other.blockType_) return false;
        if (getDatumCount()
                != other.getDatumCount()) return false;
        // Presence must match before contents are compared, so a block holding a default region
        // does not equal one with no region.
        if (hasAuthoritativeRegion() != other.hasAuthoritativeRegion()) return false;
        if (hasAuthoritativeRegion()) {
            if (!getAuthoritativeRegion()
                    .equals(other.getAuthoritativeRegion())) return false;
        }
        // The same presence rule holds for data: set-but-empty data differs from unset data.
        if (hasData() != other.hasData()) return false;
        if (hasData()) {
            if (!getData()
                    .equals(other.getData())) return false;
        }
        if (!getUnknownFields().equals(other.getUnknownFields())) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // 0 means not yet computed, so a hash that truly works out to 0 is computed again on every
        // call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Starts at 41 and mixes in the descriptor. Each field then adds its field number times 37
        // and its value times 53. Optional fields join only when present, which keeps the hash in
        // line with equals.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + BLOCKID_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getBlockId());
        hash = (37 * hash) + ISPERISHABLE_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashBoolean(
                getIsPerishable());
        hash = (37 * hash) + ISVALID_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashBoolean(
                getIsValid());
        hash = (37 * hash) + BLOCKTYPE_FIELD_NUMBER;
        hash = (53 * hash) + blockType_;
        hash = (37 * hash) + DATUMCOUNT_FIELD_NUMBER;
        hash = (53 * hash) + getDatumCount();
        if (hasAuthoritativeRegion()) {
            hash = (37 * hash) + AUTHORITATIVEREGION_FIELD_NUMBER;
            hash = (53 * hash) + getAuthoritativeRegion().hashCode();
        }
        if (hasData()) {
            hash = (37 * hash) + DATA_FIELD_NUMBER;
            hash = (53 * hash) + getData().hashCode();
        }
        // Unknown fields are folded in last, with a multiplier of 29.
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    public static ProtoBlock parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        // Every parseFrom overload hands off to PARSER; a malformed input raises
        // InvalidProtocolBufferException with the partly read message attached.
        return PARSER.parseFrom(data);
    }
    public static ProtoBlock parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ProtoBlock parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static ProtoBlock parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ProtoBlock parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static ProtoBlock parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ProtoBlock parseFrom(InputStream input)
            throws IOException {
        // The stream overloads let the runtime turn errors from the stream into IOException.
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }
    public static ProtoBlock parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static ProtoBlock parseDelimitedFrom(InputStream input)
            throws IOException {
        // Reads a varint length prefix first and then exactly that many bytes, so several messages
        // can follow one another on one stream.
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }
    public static ProtoBlock parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static ProtoBlock parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }
    public static ProtoBlock parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }
    public static Builder newBuilder() {
        // Starting from the default instance gives a Builder with every field at its default.
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(ProtoBlock prototype) {
        // Copies the prototype through mergeFrom, so its default-valued scalars leave the new
        // builder's defaults unchanged.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
        // The default instance has nothing to copy, so a bare Builder is returned and the merge is
        // skipped.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        // This builder has a parent, so its changes are reported to the enclosing builder.
        Builder builder = new Builder(parent);
        return builder;
    }
    /**
     * <pre>
     *
     * --------------------------------------------------------------------
     * BLOCK
     * --------------------------------------------------------------------
     * </pre>
     *
     * Protobuf type {@code compute.v1.ProtoBlock}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:compute.v1.ProtoBlock)
            ProtoBlockOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            return PipelineDebugOuterClass.internal_static_compute_v1_ProtoBlock_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return PipelineDebugOuterClass.internal_static_compute_v1_ProtoBlock_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            ProtoBlock.class, ProtoBlock.Builder.class);
        }

        // Construct using ProtoBlock.newBuilder()
        private Builder() {

        }

        private Builder(
                BuilderParent parent) {
            // The parent is passed to the base class, which uses it to send change notices upward.
            super(parent);

        }
        @Override
        public Builder clear() {
            // Resets every field to its default and drops any nested region builder.
            super.clear();
            blockId_ = 0L;
            isPerishable_ = false;
            isValid_ = false;
            blockType_ = 0;
            datumCount_ = 0;
            // Both branches null the stored region; the else branch also drops the field builder,
            // so a later call to getAuthoritativeRegionBuilder starts a fresh one.
            if (authoritativeRegionBuilder_ == null) {
                authoritativeRegion_ = null;
            } else {
                authoritativeRegion_ = null;
                authoritativeRegionBuilder_ = null;
            }
            data_ = ByteString.EMPTY;
            // Clearing the bit marks data as unset again, on top of resetting its value.
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return PipelineDebugOuterClass.internal_static_compute_v1_ProtoBlock_descriptor;
        }

        @Override
        public ProtoBlock getDefaultInstanceForType() {
            return ProtoBlock.getDefaultInstance();
        }

        @Override
        public ProtoBlock build() {
            ProtoBlock result = buildPartial();
            // isInitialized always returns true for ProtoBlock, so this check does not throw here.
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public ProtoBlock buildPartial() {
            // The constructor takes this builder so the base class can carry over unknown fields.
            ProtoBlock result = new ProtoBlock(this);
            // Only presence bits are carried over; the scalar values are copied one by one below.
            int from_bitField0_ = bitField0_;
            int to_bitField0_ = 0;
            result.blockId_ = blockId_;
            result.isPerishable_ = isPerishable_;
            result.isValid_ = isValid_;
            result.blockType_ = blockType_;
            result.datumCount_ = datumCount_;
            if (authoritativeRegionBuilder_ == null) {
                result.authoritativeRegion_ = authoritativeRegion_;
            } else {
                // In builder mode the region is taken as a built snapshot from the nested builder.
                result.authoritativeRegion_ = authoritativeRegionBuilder_.build();
            }
            // Only bit 0x1, for data, is copied; it is the only presence bit the message reads.
            if (((from_bitField0_ & 0x00000001) != 0)) {
                to_bitField0_ |= 0x00000001;
            }
            result.data_ = data_;
            result.bitField0_ = to_bitField0_;
            // onBuilt tells the base class that a message has been built from this state.
            onBuilt();
            return result;
        }

        @Override
        public Builder clone() {
            // These reflection-based overrides hand off to the base class and return Builder, so
            // calls can be chained.
            return super.clone();
        }
        @Override
        public Builder setField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.setField(field, value);
        }
        @Override
        public Builder clearField(
                Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }
        @Override
        public Builder clearOneof(
                Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }
        @Override
        public Builder setRepeatedField(
                Descriptors.FieldDescriptor field,
                int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }
        @Override
        public Builder addRepeatedField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.addRepeatedField(field, value);
        }
        @Override
        public Builder mergeFrom(Message other) {
            // A ProtoBlock takes the typed field-by-field path; any other Message type goes
            // through the base class's reflective merge.
            if (other instanceof ProtoBlock) {
                return mergeFrom((ProtoBlock)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(ProtoBlock other) {
            // Merging the default instance would change nothing, so it returns at once.
            if (other == ProtoBlock.getDefaultInstance()) return this;
            // A scalar is copied only when it is non-default in other. For example, merging a
            // block whose blockId is 0 leaves this builder's blockId of 7 unchanged, so a merge
            // can never reset a field to 0 or false.
            if (other.getBlockId() != 0L) {
                setBlockId(other.getBlockId());
            }
            if (other.getIsPerishable()) {
                setIsPerishable(other.getIsPerishable());
            }
            if (other.getIsValid()) {
                setIsValid(other.getIsValid());
            }
            // The raw number is copied, so an enum number that BlockType does not define is kept.
            if (other.blockType_ != 0) {
                setBlockTypeValue(other.getBlockTypeValue());
            }
            if (other.getDatumCount() != 0) {
                setDatumCount(other.getDatumCount());
            }
            if (other.hasAuthoritativeRegion()) {
                // The region is merged field by field into any region already held, not replaced.
                mergeAuthoritativeRegion(other.getAuthoritativeRegion());
            }
            if (other.hasData()) {
                // Data is replaced, not joined, and the presence bit is copied even when other's
                // data is empty.
                setData(other.getData());
            }
            // Unknown fields from other are combined with this builder's own unknown fields.
            this.mergeUnknownFields(other.getUnknownFields());
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // A null registry is rejected before any bytes are read.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            try {
                boolean done = false;
                while (!done) {
                    // readTag returns 0 at the end of input, which ends the loop.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Each tag is the field number shifted left by 3, OR'd with the wire type.
                        // So 9 is 1<<3|1 (64-bit), 16, 24, 32 and 40 are fields 2 to 5 as varints,
                        // and 50 and 58 are fields 6 and 7 as length-delimited. A known field
                        // arriving with another wire type falls to the default branch and is kept
                        // as an unknown field.
                        case 9: {
                            // If a scalar field appears more than once in the input, the last
                            // value read wins.
                            blockId_ = input.readFixed64();

                            break;
                        } // case 9
                        case 16: {
                            isPerishable_ = input.readBool();

                            break;
                        } // case 16
                        case 24: {
                            isValid_ = input.readBool();

                            break;
                        } // case 24
                        case 32: {
                            // readEnum returns the raw number, which is stored even when BlockType
                            // does not define it.
                            blockType_ = input.readEnum();

                            break;
                        } // case 32
                        case 40: {
                            datumCount_ = input.readInt32();

                            break;
                        } // case 40
                        case 50: {
                            // Reads into the nested region builder, which switches this builder to
                            // field-builder mode; repeated occurrences of field 6 merge into one
                            // region.
                            input.readMessage(
                                    getAuthoritativeRegionFieldBuilder().getBuilder(),
                                    extensionRegistry);

                            break;
                        } // case 50
                        case 58: {
                            data_ = input.readBytes();
                            // Sets the presence bit, so data counts as present even when the bytes
                            // read are empty.
                            bitField0_ |= 0x00000001;
                            break;
                        } // case 58
                        default: {
                            // parseUnknownField keeps the field in the unknown set; it returns
                            // false only for an end-group tag, which ends the message.
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true; // was an endgroup tag
                            }
                            break;
                        } // default:
                    } // switch (tag)
                } // while (!done)
            } catch (InvalidProtocolBufferException e) {
                // If the exception wraps an underlying IOException, that IOException is thrown
                // instead.
                throw e.unwrapIOException();
            } finally {
                // Runs on both success and failure, so a parent builder sees whatever was read
                // before an error.
                onChanged();
            } // finally
            return this;
        }
        /**
         * The builder keeps its own presence bits, separate from the message's; buildPartial
         * copies them across.
         */
        private int bitField0_;

        private long blockId_ ;
        /**
         * <code>fixed64 blockId = 1;</code>
         * @return The blockId.
         */
        @Override
        public long getBlockId() {
            return blockId_;
        }
        /**
         * <code>fixed64 blockId = 1;</code>
         * @param value The blockId to set.
         * @return This builder for chaining.
         */
        public Builder setBlockId(long value) {

            // Accepts any long; a value of 0 is not written on the wire, so it reads back the same
            // as cleared.
            blockId_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>fixed64 blockId = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearBlockId() {

            blockId_ = 0L;
            onChanged();
            return this;
        }

        private boolean isPerishable_ ;
        /**
         * <code>bool isPerishable = 2;</code>
         * @return The isPerishable.
         */
        @Override
        public boolean getIsPerishable() {
            return isPerishable_;
        }
        /**
         * <code>bool isPerishable = 2;</code>
         * @param value The isPerishable to set.
         * @return This builder for chaining.
         */
        public Builder setIsPerishable(boolean value) {

            isPerishable_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>bool isPerishable = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearIsPerishable() {

            isPerishable_ = false;
            onChanged();
            return this;
        }

        private boolean isValid_ ;
        /**
         * <code>bool isValid = 3;</code>
         * @return The isValid.
         */
        @Override
        public boolean getIsValid() {
            return isValid_;
        }
        /**
         * <code>bool isValid = 3;</code>
         * @param value The isValid to set.
         * @return This builder for chaining.
         */
        public Builder setIsValid(boolean value) {

            isValid_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>bool isValid = 3;</code>
         * @return This builder for chaining.
         */
        public Builder clearIsValid() {

            isValid_ = false;
            onChanged();
            return this;
        }

        private int blockType_ = 0;
        /**
         * <code>.compute.v1.BlockType blockType = 4;</code>
         * @return The enum numeric value on the wire for blockType.
         */
        @Override
        public int getBlockTypeValue() {
            return blockType_;
        }
        /**
         * <code>.compute.v1.BlockType blockType = 4;</code>
         * @param value The enum numeric value on the wire for blockType to set.
         * @return This builder for chaining.
         */
        public Builder setBlockTypeValue(int value) {
            // Accepts any int, including numbers that BlockType does not define; those read back
            // as UNRECOGNIZED from getBlockType.
            blockType_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>.compute.v1.BlockType blockType = 4;</code>
         * @return The blockType.
         */
        @Override
        public BlockType getBlockType() {
            BlockType result = BlockType.valueOf(blockType_);
            return result == null ? BlockType.UNRECOGNIZED : result;
        }
        /**
         * <code>.compute.v1.BlockType blockType = 4;</code>
         * @param value The blockType to set.
         * @return This builder for chaining.
         */
        public Builder setBlockType(BlockType value) {
            if (value == null) {
                throw new NullPointerException();
            }

            // Only the enum's number is stored, so the builder holds the same raw int form as the
            // wire.
            blockType_ = value.getNumber();
            onChanged();
            return this;
        }
        /**
         * <code>.compute.v1.BlockType blockType = 4;</code>
         * @return This builder for chaining.
         */
        public Builder clearBlockType() {

            blockType_ = 0;
            onChanged();
            return this;
        }

        private int datumCount_ ;
        /**
         * <code>int32 datumCount = 5;</code>
         * @return The datumCount.
         */
        @Override
        public int getDatumCount() {
            return datumCount_;
        }
        /**
         * <code>int32 datumCount = 5;</code>
         * @param value The datumCount to set.
         * @return This builder for chaining.
         */
        public Builder setDatumCount(int value) {

            // Any int is accepted, but a negative value costs 10 payload bytes when written.
            datumCount_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>int32 datumCount = 5;</code>
         * @return This builder for chaining.
         */
        public Builder clearDatumCount() {

            datumCount_ = 0;
            onChanged();
            return this;
        }

        private ProtoRegion authoritativeRegion_;
        /**
         * Once this field builder exists it owns the region value, and authoritativeRegion_ stays
         * null until clear or clearAuthoritativeRegion drops the builder.
         */
        private SingleFieldBuilderV3<
                ProtoRegion, ProtoRegion.Builder, ProtoRegionOrBuilder> authoritativeRegionBuilder_;
        /**
         * <code>.compute.v1.ProtoRegion authoritativeRegion = 6;</code>
         * @return Whether the authoritativeRegion field is set.
         */
        public boolean hasAuthoritativeRegion() {
            // Reports true as soon as a field builder exists, even if nothing was ever set on it.
            return authoritativeRegionBuilder_ != null || authoritativeRegion_ != null;
        }
        /**
         * <code>.compute.v1.ProtoRegion authoritativeRegion = 6;</code>
         * @return The authoritativeRegion.
         */
        @Override
        public ProtoRegion getAuthoritativeRegion() {
            if (authoritativeRegionBuilder_ == null) {
                return authoritativeRegion_ == null ? ProtoRegion.getDefaultInstance() : authoritativeRegion_;
            } else {
                return authoritativeRegionBuilder_.getMessage();
            }
        }
        /**
         * <code>.compute.v1.ProtoRegion authoritativeRegion = 6;</code>
         */
        public Builder setAuthoritativeRegion(ProtoRegion value) {
            if (authoritativeRegionBuilder_ == null) {
                // The null check applies only in plain mode; in field-builder mode the value goes
                // to setMessage.
                if (value == null) {
                    throw new NullPointerException();
                }
                authoritativeRegion_ = value;
                onChanged();
            } else {
                authoritativeRegionBuilder_.setMessage(value);
            }

            return this;
        }
        /**
         * <code>.compute.v1.ProtoRegion authoritativeRegion = 6;</code>
         */
        public Builder setAuthoritativeRegion(
                ProtoRegion.Builder builderForValue) {
            if (authoritativeRegionBuilder_ == null) {
                // The given builder is built once, at the time of the call, so later changes to it
                // do not reach this block.
                authoritativeRegion_ = builderForValue.build();
                onChanged();
            } else {
                authoritativeRegionBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }
        /**
         * <code>.compute.v1.ProtoRegion authoritativeRegion = 6;</code>
         */
        public Builder mergeAuthoritativeRegion(ProtoRegion value) {
            if (authoritativeRegionBuilder_ == null) {
                if (authoritativeRegion_ != null) {
                    // An existing region is merged with value into a new ProtoRegion through
                    // ProtoRegion's own builder.
                    authoritativeRegion_ =
                            ProtoRegion.newBuilder(authoritativeRegion_).mergeFrom(value).buildPartial();
                } else {
                    // With no region yet, value is stored as it is.
                    authoritativeRegion_ = value;
                }
                onChanged();
            } else {
                authoritativeRegionBuilder_.mergeFrom(value);
            }

            return this;
        }
        /**
         * <code>.compute.v1.ProtoRegion authoritativeRegion = 6;</code>
         */
        public Builder clearAuthoritativeRegion() {
            if (authoritativeRegionBuilder_ == null) {
                authoritativeRegion_ = null;
                onChanged();
            } else {
                // Dropping the field builder returns this builder to plain mode, with no region
                // present.
                authoritativeRegion_ = null;
                authoritativeRegionBuilder_ = null;
            }

            return this;
        }
        /**
         * <code>.compute.v1.ProtoRegion authoritativeRegion = 6;</code>
         */
        public ProtoRegion.Builder getAuthoritativeRegionBuilder() {

            // Switches to field-builder mode, so hasAuthoritativeRegion becomes true. A block
            // built afterward carries a region, the default one if the builder was left untouched,
            // and writes field 6.
            onChanged();
            return getAuthoritativeRegionFieldBuilder().getBuilder();
        }
        /**
         * <code>.compute.v1.ProtoRegion authoritativeRegion = 6;</code>
         */
        @Override
        public ProtoRegionOrBuilder getAuthoritativeRegionOrBuilder() {
            // In field-builder mode, returns the live view; otherwise returns the stored region,
            // or the default instance when unset.
            if (authoritativeRegionBuilder_ != null) {
                return authoritativeRegionBuilder_.getMessageOrBuilder();
            } else {
                return authoritativeRegion_ == null ?
                        ProtoRegion.getDefaultInstance() : authoritativeRegion_;
            }
        }
        /**
         * <code>.compute.v1.ProtoRegion authoritativeRegion = 6;</code>
         */
        private SingleFieldBuilderV3<
                ProtoRegion, ProtoRegion.Builder, ProtoRegionOrBuilder>
        getAuthoritativeRegionFieldBuilder() {
            if (authoritativeRegionBuilder_ == null) {
                // The field builder is seeded with the current region, gets this builder as the
                // parent to notify, and is told whether this builder is clean.
                authoritativeRegionBuilder_ = new SingleFieldBuilderV3<>(
                        getAuthoritativeRegion(),
                        getParentForChildren(),
                        isClean());
                // The plain field is emptied so that the field builder is the only holder of the
                // region from here on.
                authoritativeRegion_ = null;
            }
            return authoritativeRegionBuilder_;
        }

        private ByteString data_ = ByteString.EMPTY;
        /**
         * <code>optional bytes data = 7;</code>
         * @return Whether the data field is set.
         */
        @Override
        public boolean hasData() {
            return ((bitField0_ & 0x00000001) != 0);
        }
        /**
         * <code>optional bytes data = 7;</code>
         * @return The data.
         */
        @Override
        public ByteString getData() {
            return data_;
        }
        /**
         * <code>optional bytes data = 7;</code>
         * @param value The data to set.
         * @return This builder for chaining.
         */
        public Builder setData(ByteString value) {
            // A null value is rejected before the presence bit is set.
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000001;
            data_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>optional bytes data = 7;</code>
         * @return This builder for chaining.
         */
        public Builder clearData() {
            bitField0_ = (bitField0_ & ~0x00000001);
            // Resets data to the default instance's value, which the no-arg constructor sets to
            // ByteString.EMPTY, and clears the presence bit.
            data_ = getDefaultInstance().getData();
            onChanged();
            return this;
        }
        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Hands off to the base class and returns Builder so calls can chain.
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }


        // @@protoc_insertion_point(builder_scope:compute.v1.ProtoBlock)
    }

    // @@protoc_insertion_point(class_scope:compute.v1.ProtoBlock)
    private static final ProtoBlock DEFAULT_INSTANCE;
    static {
        // Built once, with every field at its default and no region or data present.
        DEFAULT_INSTANCE = new ProtoBlock();
    }

    public static ProtoBlock getDefaultInstance() {
        // The one shared instance is returned; callers compare against it by identity in mergeFrom
        // and toBuilder.
        return DEFAULT_INSTANCE;
    }

    private static final Parser<ProtoBlock>
            PARSER = new AbstractParser<ProtoBlock>() {
        @Override
        public ProtoBlock parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Each parse gets a fresh empty builder, so nothing carries over from an earlier
            // parse.
            Builder builder = newBuilder();
            try {
                builder.mergeFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // The partly read message is attached to the exception, so a caller can inspect
                // the fields read before the failure.
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (UninitializedMessageException e) {
                // A missing-fields error is turned into an InvalidProtocolBufferException carrying
                // the partial message.
                throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            } catch (IOException e) {
                // Any other IOException is wrapped the same way, so callers only see
                // InvalidProtocolBufferException.
                throw new InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(builder.buildPartial());
            }
            // buildPartial is used instead of build, so no initialization check runs after a
            // successful parse.
            return builder.buildPartial();
        }
    };

    public static Parser<ProtoBlock> parser() {
        return PARSER;
    }

    @Override
    public Parser<ProtoBlock> getParserForType() {
        return PARSER;
    }

    @Override
    public ProtoBlock getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
