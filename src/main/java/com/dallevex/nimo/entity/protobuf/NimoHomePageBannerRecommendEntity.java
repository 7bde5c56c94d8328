package com.dallevex.nimo.entity.protobuf;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class NimoHomePageBannerRecommendEntity {
    private static Descriptors.FileDescriptor fileDescriptor;

    private static final Descriptors.Descriptor descriptor;

    private static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable;

    private NimoHomePageBannerRecommendEntity() {}

    public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
        registerAllExtensions((ExtensionRegistryLite) extensionRegistry);
    }

    public static Descriptors.FileDescriptor getFileDescriptor() {
        return fileDescriptor;
    }

    static {
        // Serialized descriptor of NimoHomePageBannerRecommendEntity.proto
        String[] descriptorData = { "\n'NimoHomePageBannerRecommendEntity.proto\"\u0094\u0001\n\u001fNMHomePageBannerRecommendEntity\u0012\u000e\n\u0006isShow\u0018\u0001 \u0001(\u0005\u0012\f\n\u0004name\u0018\u0002 \u0001(\t\u0012\u000e\n\u0006number\u0018\u0003 \u0001(\u0005\u0012\u000b\n\u0003pos\u0018\u0004 \u0001(\u0005\u0012\u000e\n\u0006status\u0018\u0005 \u0001(\u0005\u0012\u0012\n\nupdateTime\u0018\u0006 \u0001(\u0003\u0012\u0012\n\nIS_NO_SHOW\u0018\u0007 \u0001(\u0005BI\n$com.dallevex.nimo.homepage.data.protobufB!NimoHomePageBannerRecommendEntityb\u0006proto3" };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                NimoHomePageBannerRecommendEntity.fileDescriptor = root;
                return null;
            }
        });
        descriptor = getFileDescriptor().getMessageTypes().get(0);
        fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(descriptor, new String[] { "IsShow", "Name", "Number", "Pos", "Status", "UpdateTime", "ISNOSHOW" });
    }

    public static interface NMHomePageBannerRecommendEntityOrBuilder extends MessageOrBuilder {
        int getIsShow();

        String getName();

        ByteString getNameBytes();

        int getNumber();

        int getPos();

        int getStatus();

        long getUpdateTime();

        int getISNOSHOW();
    }

    public static final class NMHomePageBannerRecommendEntity extends GeneratedMessageV3 implements NMHomePageBannerRecommendEntityOrBuilder {
        private static final long serialVersionUID = 0L;

        public static final int ISSHOW_FIELD_NUMBER = 1;

        private int isShow_;

        public static final int NAME_FIELD_NUMBER = 2;

        private volatile Object name_;

        public static final int NUMBER_FIELD_NUMBER = 3;

        private int number_;

        public static final int POS_FIELD_NUMBER = 4;

        private int pos_;

        public static final int STATUS_FIELD_NUMBER = 5;

        private int status_;

        public static final int UPDATETIME_FIELD_NUMBER = 6;

        private long updateTime_;

        public static final int IS_NO_SHOW_FIELD_NUMBER = 7;

        private int iSNOSHOW_;

        private byte memoizedIsInitialized = -1;

        private NMHomePageBannerRecommendEntity(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private NMHomePageBannerRecommendEntity() {
            this.isShow_ = 0;
            this.name_ = "";
            this.number_ = 0;
            this.pos_ = 0;
            this.status_ = 0;
            this.updateTime_ = 0L;
            this.iSNOSHOW_ = 0;
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private NMHomePageBannerRecommendEntity(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null)
                throw new NullPointerException();
            boolean done = false;
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            continue;
                        default:
                            if (!parseUnknownFieldProto3(input, unknownFields, extensionRegistry, tag))
                                done = true;
                            continue;
                        case 8:
                            this.isShow_ = input.readInt32();
                            continue;
                        case 18:
                            this.name_ = input.readStringRequireUtf8();
                            continue;
                        case 24:
                            this.number_ = input.readInt32();
                            continue;
                        case 32:
                            this.pos_ = input.readInt32();
                            continue;
                        case 40:
                            this.status_ = input.readInt32();
                            continue;
                        case 48:
                            this.updateTime_ = input.readInt64();
                            continue;
                        case 56:
                            break;
                    }
                    this.iSNOSHOW_ = input.readInt32();
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return NimoHomePageBannerRecommendEntity.descriptor;
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return NimoHomePageBannerRecommendEntity.fieldAccessorTable.ensureFieldAccessorsInitialized(NMHomePageBannerRecommendEntity.class, Builder.class);
        }

        public int getIsShow() {
            return this.isShow_;
        }

        public String getName() {
            Object ref = this.name_;
            if (ref instanceof String)
                return (String)ref;
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.name_ = s;
            return s;
        }

        public ByteString getNameBytes() {
            Object ref = this.name_;
            if (ref instanceof String) {
                ByteString _b = ByteString.copyFromUtf8((String)ref);
                this.name_ = _b;
                return _b;
            }
            return (ByteString)ref;
        }

        public int getNumber() {
            return this.number_;
        }

        public int getPos() {
            return this.pos_;
        }

        public int getStatus() {
            return this.status_;
        }

        public long getUpdateTime() {
            return this.updateTime_;
        }

        public int getISNOSHOW() {
            return this.iSNOSHOW_;
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1)
                return true;
            if (isInitialized == 0)
                return false;
            this.memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if (this.isShow_ != 0)
                output.writeInt32(1, this.isShow_);
            if (!getNameBytes().isEmpty())
                GeneratedMessageV3.writeString(output, 2, this.name_);
            if (this.number_ != 0)
                output.writeInt32(3, this.number_);
            if (this.pos_ != 0)
                output.writeInt32(4, this.pos_);
            if (this.status_ != 0)
                output.writeInt32(5, this.status_);
            if (this.updateTime_ != 0L)
                output.writeInt64(6, this.updateTime_);
            if (this.iSNOSHOW_ != 0)
                output.writeInt32(7, this.iSNOSHOW_);
            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1)
                return size;
            size = 0;
            if (this.isShow_ != 0)
                size += CodedOutputStream.computeInt32Size(1, this.isShow_);
            if (!getNameBytes().isEmpty())
                size += GeneratedMessageV3.computeStringSize(2, this.name_);
            if (this.number_ != 0)
                size += CodedOutputStream.computeInt32Size(3, this.number_);
            if (this.pos_ != 0)
                size += CodedOutputStream.computeInt32Size(4, this.pos_);
            if (this.status_ != 0)
                size += CodedOutputStream.computeInt32Size(5, this.status_);
            if (this.updateTime_ != 0L)
                size += CodedOutputStream.computeInt64Size(6, this.updateTime_);
            if (this.iSNOSHOW_ != 0)
                size += CodedOutputStream.computeInt32Size(7, this.iSNOSHOW_);
            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }

        public boolean equals(Object obj) {
            if (obj == this)
                return true;
            if (!(obj instanceof NMHomePageBannerRecommendEntity))
                return super.equals(obj);
            NMHomePageBannerRecommendEntity other = (NMHomePageBannerRecommendEntity)obj;
            boolean result = true;
            result = (result && getIsShow() == other.getIsShow());
            result = (result && getName().equals(other.getName()));
            result = (result && getNumber() == other.getNumber());
            result = (result && getPos() == other.getPos());
            result = (result && getStatus() == other.getStatus());
            result = (result && getUpdateTime() == other.getUpdateTime());
            result = (result && getISNOSHOW() == other.getISNOSHOW());
            result = (result && this.unknownFields.equals(other.unknownFields));
            return result;
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0)
                return this.memoizedHashCode;
            int hash = 779;
            hash = hash + getDescriptor().hashCode();
            hash = 37 * hash + 1;
            hash = 53 * hash + getIsShow();
            hash = 37 * hash + 2;
            hash = 53 * hash + getName().hashCode();
            hash = 37 * hash + 3;
            hash = 53 * hash + getNumber();
            hash = 37 * hash + 4;
            hash = 53 * hash + getPos();
            hash = 37 * hash + 5;
            hash = 53 * hash + getStatus();
            hash = 37 * hash + 6;
            hash = 53 * hash + Internal.hashLong(getUpdateTime());
            hash = 37 * hash + 7;
            hash = 53 * hash + getISNOSHOW();
            hash = 29 * hash + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }

        public static NMHomePageBannerRecommendEntity parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static NMHomePageBannerRecommendEntity parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static NMHomePageBannerRecommendEntity parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static NMHomePageBannerRecommendEntity parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static NMHomePageBannerRecommendEntity parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static NMHomePageBannerRecommendEntity parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static NMHomePageBannerRecommendEntity parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static NMHomePageBannerRecommendEntity parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static NMHomePageBannerRecommendEntity parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static NMHomePageBannerRecommendEntity parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static NMHomePageBannerRecommendEntity parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static NMHomePageBannerRecommendEntity parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(NMHomePageBannerRecommendEntity prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeEntity(prototype);
        }

        public Builder toBuilder() {
            return (this == DEFAULT_INSTANCE) ? new Builder() : (new Builder()).mergeEntity(this);
        }

        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public static NMHomePageBannerRecommendEntity getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<NMHomePageBannerRecommendEntity> parser() {
            return PARSER;
        }

        public Parser<NMHomePageBannerRecommendEntity> getParserForType() {
            return PARSER;
        }

        public NMHomePageBannerRecommendEntity getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        private static final NMHomePageBannerRecommendEntity DEFAULT_INSTANCE = new NMHomePageBannerRecommendEntity();

        private static final Parser<NMHomePageBannerRecommendEntity> PARSER = new AbstractParser<NMHomePageBannerRecommendEntity>() {
            public NimoHomePageBannerRecommendEntity.NMHomePageBannerRecommendEntity parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new NimoHomePageBannerRecommendEntity.NMHomePageBannerRecommendEntity(input, extensionRegistry);
            }
        };

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements NMHomePageBannerRecommendEntityOrBuilder {
            private int isShow;

            private Object name = "";

            private int number;

            private int pos;

            private int status;

            private long updateTime;

            private int isNoShow;

            public static final Descriptors.Descriptor getDescriptor() {
                return NimoHomePageBannerRecommendEntity.descriptor;
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return NimoHomePageBannerRecommendEntity.fieldAccessorTable.ensureFieldAccessorsInitialized(NimoHomePageBannerRecommendEntity.NMHomePageBannerRecommendEntity.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (NimoHomePageBannerRecommendEntity.NMHomePageBannerRecommendEntity.alwaysUseFieldBuilders);
            }

            public Builder clear() {
                super.clear();
                this.isShow = 0;
                this.name = "";
                this.number = 0;
                this.pos = 0;
                this.status = 0;
                this.updateTime = 0L;
                this.isNoShow = 0;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return NimoHomePageBannerRecommendEntity.descriptor;
            }

            public NimoHomePageBannerRecommendEntity.NMHomePageBannerRecommendEntity getDefaultInstanceForType() {
                return NimoHomePageBannerRecommendEntity.NMHomePageBannerRecommendEntity.getDefaultInstance();
            }

            public NimoHomePageBannerRecommendEntity.NMHomePageBannerRecommendEntity build() {
                NimoHomePageBannerRecommendEntity.NMHomePageBannerRecommendEntity result = buildPartial();
                if (!result.isInitialized())
                    throw newUninitializedMessageException(result);
                return result;
            }

            public NimoHomePageBannerRecommendEntity.NMHomePageBannerRecommendEntity buildPartial() {
                NimoHomePageBannerRecommendEntity.NMHomePageBannerRecommendEntity result = new NimoHomePageBannerRecommendEntity.NMHomePageBannerRecommendEntity(this);
                result.isShow_ = this.isShow;
                result.name_ = this.name;
                result.number_ = this.number;
                result.pos_ = this.pos;
                result.status_ = this.status;
                result.updateTime_ = this.updateTime;
                result.iSNOSHOW_ = this.isNoShow;
                onBuilt();
                return result;
            }

            public Builder clone() {
                return super.clone();
            }

            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            public Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof NimoHomePageBannerRecommendEntity.NMHomePageBannerRecommendEntity)
                    return mergeEntity((NimoHomePageBannerRecommendEntity.NMHomePageBannerRecommendEntity)other);
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeEntity(NimoHomePageBannerRecommendEntity.NMHomePageBannerRecommendEntity other) {
                if (other == NimoHomePageBannerRecommendEntity.NMHomePageBannerRecommendEntity.getDefaultInstance())
                    return this;
                if (other.getIsShow() != 0)
                    setIsShow(other.getIsShow());
                if (!other.getName().isEmpty()) {
                    this.name = other.name_;
                    onChanged();
                }
                if (other.getNumber() != 0)
                    setNumber(other.getNumber());
                if (other.getPos() != 0)
                    setPos(other.getPos());
                if (other.getStatus() != 0)
                    setStatus(other.getStatus());
                if (other.getUpdateTime() != 0L)
                    setUpdateTime(other.getUpdateTime());
                if (other.getISNOSHOW() != 0)
                    setIsNoShow(other.getISNOSHOW());
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                NimoHomePageBannerRecommendEntity.NMHomePageBannerRecommendEntity parsedMessage = null;
                try {
                    parsedMessage = (NimoHomePageBannerRecommendEntity.NMHomePageBannerRecommendEntity)NimoHomePageBannerRecommendEntity.NMHomePageBannerRecommendEntity.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (NimoHomePageBannerRecommendEntity.NMHomePageBannerRecommendEntity)e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null)
                        mergeEntity(parsedMessage);
                }
                return this;
            }

            public int getIsShow() {
                return this.isShow;
            }

            public Builder setIsShow(int value) {
                this.isShow = value;
                onChanged();
                return this;
            }

            public Builder clearIsShow() {
                this.isShow = 0;
                onChanged();
                return this;
            }

            public String getName() {
                Object ref = this.name;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    this.name = s;
                    return s;
                }
                return (String)ref;
            }

            public ByteString getNameBytes() {
                Object ref = this.name;
                if (ref instanceof String) {
                    ByteString _b = ByteString.copyFromUtf8((String)ref);
                    this.name = _b;
                    return _b;
                }
                return (ByteString)ref;
            }

            public Builder setName(String value) {
                if (value == null)
                    throw new NullPointerException();
                this.name = value;
                onChanged();
                return this;
            }

            public Builder clearName() {
                this.name = NimoHomePageBannerRecommendEntity.NMHomePageBannerRecommendEntity.getDefaultInstance().getName();
                onChanged();
                return this;
            }

            public Builder setNameBytes(ByteString value) {
                if (value == null)
                    throw new NullPointerException();
                NimoHomePageBannerRecommendEntity.NMHomePageBannerRecommendEntity.checkByteStringIsUtf8(value);
                this.name = value;
                onChanged();
                return this;
            }

            public int getNumber() {
                return this.number;
            }

            public Builder setNumber(int value) {
                this.number = value;
                onChanged();
                return this;
            }

            public Builder clearNumber() {
                this.number = 0;
                onChanged();
                return this;
            }

            public int getPos() {
                return this.pos;
            }

            public Builder setPos(int value) {
                this.pos = value;
                onChanged();
                return this;
            }

            public Builder clearPos() {
                this.pos = 0;
                onChanged();
                return this;
            }

            public int getStatus() {
                return this.status;
            }

            public Builder setStatus(int value) {
                this.status = value;
                onChanged();
                return this;
            }

            public Builder clearStatus() {
                this.status = 0;
                onChanged();
                return this;
            }

            public long getUpdateTime() {
                return this.updateTime;
            }

            public Builder setUpdateTime(long value) {
                this.updateTime = value;
                onChanged();
                return this;
            }

            public Builder clearUpdateTime() {
                this.updateTime = 0L;
                onChanged();
                return this;
            }

            public int getISNOSHOW() {
                return this.isNoShow;
            }

            public Builder setIsNoShow(int value) {
                this.isNoShow = value;
                onChanged();
                return this;
            }

            public Builder clearIsNoShow() {
                this.isNoShow = 0;
                onChanged();
                return this;
            }

            public Builder setISNOSHOW(int value) {
                return setIsNoShow(value);
            }

            public Builder clearISNOSHOW() {
                return clearIsNoShow();
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFieldsProto3(unknownFields);
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {}
}
