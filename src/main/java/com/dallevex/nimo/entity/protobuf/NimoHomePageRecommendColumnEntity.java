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
import java.util.Objects;

public final class NimoHomePageRecommendColumnEntity {
    /**
     * Protobuf type {@code NMHomePageRecommendColumnEntity}
     */
    public static  final class NMHomePageRecommendColumnEntity extends
            GeneratedMessageV3 implements NMHomePageRecommendColumnEntityOrBuilder
    {
        private static final long serialVersionUID = 0L;

        // use NMHomePageRecommendColumnEntity.newBuilder() to construct
        private NMHomePageRecommendColumnEntity(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }
        private NMHomePageRecommendColumnEntity()
        {
            this.content_ = "";
            this.contentDetail_ = "";
            this.contentNum_ = 0;
            this.countryCode_ = "";
            this.createTime_ = 0L;
            this.id_ = 0;
            this.jumpType_ = "";
            this.lcid_ = 0;
            this.logo_ = "";
            this.title_ = "";
            this.titleLang_ = "";
            this.updateTime_ = 0L;
            this.sort_ = 0;
            this.contentId_ = "";
            this.status_ = 0;
            this.businessType_ = 0;
        }
        @Override
        public final UnknownFieldSet getUnknownFields()
        {
            return this.unknownFields;
        }
        private NMHomePageRecommendColumnEntity(CodedInputStream input,
                                                ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
        {
            this();
            Objects.requireNonNull(extensionRegistry);
            com.google.protobuf.UnknownFieldSet.Builder unknownFields= UnknownFieldSet.newBuilder();
            boolean done= false;
            try
            {
                while (!done)
                {
                    int tag= input.readTag();
                    switch (tag)
                    {
                        case 0:
                            done = true;
                            break;
                        case 10: {
                            String s = input.readStringRequireUtf8();
                            this.content_ = s;
                            break;
                        }
                        case 18: {
                            String s = input.readStringRequireUtf8();
                            this.contentDetail_ = s;
                            break;
                        }
                        case 24: {
                            this.contentNum_ = input.readInt32();
                            break;
                        }
                        case 34: {
                            String s = input.readStringRequireUtf8();
                            this.countryCode_ = s;
                            break;
                        }
                        case 40: {
                            this.createTime_ = input.readInt64();
                            break;
                        }
                        case 48: {
                            this.id_ = input.readInt32();
                            break;
                        }
                        case 58: {
                            String s = input.readStringRequireUtf8();
                            this.jumpType_ = s;
                            break;
                        }
                        case 64: {
                            this.lcid_ = input.readInt32();
                            break;
                        }
                        case 74: {
                            String s = input.readStringRequireUtf8();
                            this.logo_ = s;
                            break;
                        }
                        case 82: {
                            String s = input.readStringRequireUtf8();
                            this.title_ = s;
                            break;
                        }
                        case 90: {
                            String s = input.readStringRequireUtf8();
                            this.titleLang_ = s;
                            break;
                        }
                        case 96: {
                            this.updateTime_ = input.readInt64();
                            break;
                        }
                        case 104: {
                            this.sort_ = input.readInt32();
                            break;
                        }
                        case 114: {
                            String s = input.readStringRequireUtf8();
                            this.contentId_ = s;
                            break;
                        }
                        case 120: {
                            this.status_ = input.readInt32();
                            break;
                        }
                        case 128: {
                            this.businessType_ = input.readInt32();
                            break;
                        }
                        default: {
                            if (parseUnknownFieldProto3(input, unknownFields, extensionRegistry, tag)) {
                                break;
                            }
                            done = true;
                        }
                    }
                }
            }
            catch (InvalidProtocolBufferException invalidprotocolbufferexception)
            {
                throw invalidprotocolbufferexception.setUnfinishedMessage(this);
            }
            catch (IOException ioexception)
            {
                throw (new InvalidProtocolBufferException(ioexception)).setUnfinishedMessage(this);
            }
            finally
            {
                this.unknownFields= unknownFields.build();
                makeExtensionsImmutable();
            }
        }
        public static final Descriptors.Descriptor getDescriptor()
        {
            return NimoHomePageRecommendColumnEntity.descriptor;
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable()
        {
            return NimoHomePageRecommendColumnEntity.fieldAccessorTable.ensureFieldAccessorsInitialized(NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity.class, NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity.Builder.class);
        }
        public static final int CONTENT_FIELD_NUMBER= 1;
        private volatile Object content_;

        @Override
        public String getContent() {
            Object object= this.content_;
            if (object instanceof String) {
                return (String)object;
            }
            String s= ((ByteString)object).toStringUtf8();
            this.content_ = s;
            return s;
        }
        @Override
        public ByteString getContentBytes()
        {
            Object object= this.content_;
            if (object instanceof String)
            {
                ByteString bytestring= ByteString.copyFromUtf8((String)object);
                this.content_ = bytestring;
                return bytestring;
            }
            return (ByteString)object;
        }
        public static final int CONTENTDETAIL_FIELD_NUMBER= 2;
        private volatile Object contentDetail_;

        @Override
        public String getContentDetail() {
            Object object= this.contentDetail_;
            if (object instanceof String) {
                return (String)object;
            }
            String s= ((ByteString)object).toStringUtf8();
            this.contentDetail_ = s;
            return s;
        }
        @Override
        public ByteString getContentDetailBytes()
        {
            Object object= this.contentDetail_;
            if (object instanceof String)
            {
                ByteString bytestring= ByteString.copyFromUtf8((String)object);
                this.contentDetail_ = bytestring;
                return bytestring;
            }
            return (ByteString)object;
        }
        public static final int CONTENTNUM_FIELD_NUMBER= 3;
        private int contentNum_;

        @Override
        public int getContentNum() {
            return this.contentNum_;
        }
        public static final int COUNTRYCODE_FIELD_NUMBER= 4;
        private volatile Object countryCode_;
        @Override
        public String getCountryCode() {
            Object object= this.countryCode_;
            if (object instanceof String) {
                return (String)object;
            }
            String s= ((ByteString)object).toStringUtf8();
            this.countryCode_ = s;
            return s;
        }
        @Override
        public ByteString getCountryCodeBytes()
        {
            Object object= this.countryCode_;
            if (object instanceof String)
            {
                ByteString bytestring= ByteString.copyFromUtf8((String)object);
                this.countryCode_ = bytestring;
                return bytestring;
            }
            return (ByteString)object;
        }
        public static final int CREATETIME_FIELD_NUMBER= 5;
        private long createTime_;
        @Override
        public long getCreateTime() {
            return this.createTime_;
        }
        public static final int ID_FIELD_NUMBER= 6;
        private int id_;
        @Override
        public int getId() {
            return this.id_;
        }
        public static final int JUMPTYPE_FIELD_NUMBER= 7;
        private volatile Object jumpType_;

        @Override
        public String getJumpType() {
            Object object= this.jumpType_;
            if (object instanceof String) {
                return (String)object;
            }
            String s= ((ByteString)object).toStringUtf8();
            this.jumpType_ = s;
            return s;
        }
        @Override
        public ByteString getJumpTypeBytes()
        {
            Object object= this.jumpType_;
            if (object instanceof String)
            {
                ByteString bytestring= ByteString.copyFromUtf8((String)object);
                this.jumpType_ = bytestring;
                return bytestring;
            }
            return (ByteString)object;
        }
        public static final int LCID_FIELD_NUMBER= 8;
        private int lcid_;
        @Override
        public int getLcid() {
            return this.lcid_;
        }
        public static final int LOGO_FIELD_NUMBER= 9;
        private volatile Object logo_;
        @Override
        public String getLogo() {
            Object object= this.logo_;
            if (object instanceof String) {
                return (String)object;
            }
            String s= ((ByteString)object).toStringUtf8();
            this.logo_ = s;
            return s;
        }
        @Override
        public ByteString getLogoBytes()
        {
            Object object= this.logo_;
            if (object instanceof String)
            {
                ByteString bytestring= ByteString.copyFromUtf8((String)object);
                this.logo_ = bytestring;
                return bytestring;
            }
            return (ByteString)object;
        }
        public static final int TITLE_FIELD_NUMBER= 10;
        private volatile Object title_;
        @Override
        public String getTitle() {
            Object object= this.title_;
            if (object instanceof String) {
                return (String)object;
            }
            String s= ((ByteString)object).toStringUtf8();
            this.title_ = s;
            return s;
        }

        @Override
        public ByteString getTitleBytes() {
            Object object= this.title_;
            if (object instanceof String)
            {
                ByteString bytestring= ByteString.copyFromUtf8((String)object);
                this.title_ = bytestring;
                return bytestring;
            }
            return (ByteString)object;
        }
        public static final int TITLELANG_FIELD_NUMBER= 11;
        private volatile Object titleLang_;
        @Override
        public String getTitleLang() {
            Object object= this.titleLang_;
            if (object instanceof String) {
                return (String)object;
            }
            String s= ((ByteString)object).toStringUtf8();
            this.titleLang_ = s;
            return s;
        }
        @Override
        public ByteString getTitleLangBytes()
        {
            Object object= this.titleLang_;
            if (object instanceof String)
            {
                ByteString bytestring= ByteString.copyFromUtf8((String)object);
                this.titleLang_ = bytestring;
                return bytestring;
            }
            return (ByteString)object;
        }
        public static final int UPDATETIME_FIELD_NUMBER= 12;
        private long updateTime_;
        @Override
        public long getUpdateTime() {
            return this.updateTime_;
        }
        public static final int SORT_FIELD_NUMBER= 13;
        private int sort_;
        @Override
        public int getSort() {
            return this.sort_;
        }
        public static final int CONTENTID_FIELD_NUMBER= 14;
        private volatile Object contentId_;
        @Override
        public String getContentId() {
            Object object= this.contentId_;
            if (object instanceof String) {
                return (String)object;
            }
            String s= ((ByteString)object).toStringUtf8();
            this.contentId_ = s;
            return s;
        }
        @Override
        public ByteString getContentIdBytes()
        {
            Object object= this.contentId_;
            if (object instanceof String)
            {
                ByteString bytestring= ByteString.copyFromUtf8((String)object);
                this.contentId_ = bytestring;
                return bytestring;
            }
            return (ByteString)object;
        }
        public static final int STATUS_FIELD_NUMBER= 15;
        private int status_;
        @Override
        public int getStatus() {
            return this.status_;
        }
        public static final int BUSINESSTYPE_FIELD_NUMBER= 16;
        private int businessType_;
        @Override
        public int getBusinessType() {
            return this.businessType_;
        }
        private byte memoizedIsInitialized= -1;
        @Override
        public final boolean isInitialized()
        {
            byte b= this.memoizedIsInitialized;
            if (b == 1) {
                return true;
            }
            if (b == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1; return true;
        }
        @Override
        public void writeTo(CodedOutputStream output) throws IOException
        {
            if (!getContentBytes().isEmpty()) {
                writeString(output, 1, this.content_);
            }
            if (!getContentDetailBytes().isEmpty()) {
                writeString(output, 2, this.contentDetail_);
            }
            if (this.contentNum_ != 0) {
                output.writeInt32(3, this.contentNum_);
            }
            if (!getCountryCodeBytes().isEmpty()) {
                writeString(output, 4, this.countryCode_);
            }
            if (this.createTime_ != 0L) {
                output.writeInt64(5, this.createTime_);
            }
            if (this.id_ != 0) {
                output.writeInt32(6, this.id_);
            }
            if (!getJumpTypeBytes().isEmpty()) {
                writeString(output, 7, this.jumpType_);
            }
            if (this.lcid_ != 0) {
                output.writeInt32(8, this.lcid_);
            }
            if (!getLogoBytes().isEmpty()) {
                writeString(output, 9, this.logo_);
            }
            if (!getTitleBytes().isEmpty()) {
                writeString(output, 10, this.title_);
            }
            if (!getTitleLangBytes().isEmpty()) {
                writeString(output, 11, this.titleLang_);
            }
            if (this.updateTime_ != 0L) {
                output.writeInt64(12, this.updateTime_);
            }
            if (this.sort_ != 0) {
                output.writeInt32(13, this.sort_);
            }
            if (!getContentIdBytes().isEmpty()) {
                writeString(output, 14, this.contentId_);
            }
            if (this.status_ != 0) {
                output.writeInt32(15, this.status_);
            }
            if (this.businessType_ != 0) {
                output.writeInt32(16, this.businessType_);
            }
            this.unknownFields.writeTo(output);
        }
        @Override
        public int getSerializedSize()
        {
            int i= this.memoizedSize;
            if (i != -1) {
                return i;
            }
            i = 0;
            if (!getContentBytes().isEmpty()) {
                i += GeneratedMessageV3.computeStringSize(1, this.content_);
            }
            if (!getContentDetailBytes().isEmpty()) {
                i += GeneratedMessageV3.computeStringSize(2, this.contentDetail_);
            }
            if (this.contentNum_ != 0) {
                i += CodedOutputStream.computeInt32Size(3, this.contentNum_);
            }
            if (!getCountryCodeBytes().isEmpty()) {
                i += GeneratedMessageV3.computeStringSize(4, this.countryCode_);
            }
            if (this.createTime_ != 0L) {
                i += CodedOutputStream.computeInt64Size(5, this.createTime_);
            }
            if (this.id_ != 0) {
                i += CodedOutputStream.computeInt32Size(6, this.id_);
            }
            if (!getJumpTypeBytes().isEmpty()) {
                i += GeneratedMessageV3.computeStringSize(7, this.jumpType_);
            }
            if (this.lcid_ != 0) {
                i += CodedOutputStream.computeInt32Size(8, this.lcid_);
            }
            if (!getLogoBytes().isEmpty()) {
                i += GeneratedMessageV3.computeStringSize(9, this.logo_);
            }
            if (!getTitleBytes().isEmpty()) {
                i += GeneratedMessageV3.computeStringSize(10, this.title_);
            }
            if (!getTitleLangBytes().isEmpty()) {
                i += GeneratedMessageV3.computeStringSize(11, this.titleLang_);
            }
            if (this.updateTime_ != 0L) {
                i += CodedOutputStream.computeInt64Size(12, this.updateTime_);
            }
            if (this.sort_ != 0) {
                i += CodedOutputStream.computeInt32Size(13, this.sort_);
            }
            if (!getContentIdBytes().isEmpty()) {
                i += GeneratedMessageV3.computeStringSize(14, this.contentId_);
            }
            if (this.status_ != 0) {
                i += CodedOutputStream.computeInt32Size(15, this.status_);
            }
            if (this.businessType_ != 0) {
                i += CodedOutputStream.computeInt32Size(16, this.businessType_);
            }
            i += this.unknownFields.getSerializedSize();
            this.memoizedSize = i; return i;
        }
        @Override
        public boolean equals(Object obj)
        {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity)) {
                return super.equals(obj);
            }
            NMHomePageRecommendColumnEntity entity= (NMHomePageRecommendColumnEntity)obj;

            boolean b= true;
            b = b && getContent().equals(entity.getContent());
            b = b && getContentDetail().equals(entity.getContentDetail());
            b = b && getContentNum() == entity.getContentNum();
            b = b && getCountryCode().equals(entity.getCountryCode());
            b = b && getCreateTime() ==entity.getCreateTime();
            b = b && getId() == entity.getId();
            b = b && getJumpType().equals(entity.getJumpType());
            b = b && getLcid() == entity.getLcid();
            b = b && getLogo().equals(entity.getLogo());
            b = b && getTitle().equals(entity.getTitle());
            b = b && getTitleLang().equals(entity.getTitleLang());
            b = b && getUpdateTime() == entity.getUpdateTime();
            b = b && getSort() == entity.getSort();
            b = b && getContentId().equals(entity.getContentId());
            b = b && getStatus() == entity.getStatus();
            b = b && getBusinessType() == entity.getBusinessType();

            b = b && this.unknownFields.equals(entity.unknownFields);
            return b;
        }

        @Override
        public int hashCode()
        {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            }
            int i= 779;
            i = i + getDescriptor().hashCode();
            i = i * 37 + 1;
            i = i * 53 + getContent().hashCode();
            i = i * 37 + 2;
            i = i * 53 + getContentDetail().hashCode();
            i = i * 37 + 3;
            i = i * 53 + getContentNum();
            i = i * 37 + 4;
            i = i * 53 + getCountryCode().hashCode();
            i = i * 37 + 5;
            i = i * 53 + Internal.hashLong(getCreateTime());
            i = i * 37 + 6;
            i = i * 53 + getId();
            i = i * 37 + 7;
            i = i * 53 + getJumpType().hashCode();
            i = i * 37 + 8;
            i = i * 53 + getLcid();
            i = i * 37 + 9;
            i = i * 53 + getLogo().hashCode();
            i = i * 37 + 10;
            i = i * 53 + getTitle().hashCode();
            i = i * 37 + 11;
            i = i * 53 + getTitleLang().hashCode();
            i = i * 37 + 12;
            i = i * 53 + Internal.hashLong(getUpdateTime());
            i = i * 37 + 13;
            i = i * 53 + getSort();
            i = i * 37 + 14;
            i = i * 53 + getContentId().hashCode();
            i = i * 37 + 15;
            i = i * 53 + getStatus();
            i = i * 37 + 16;
            i = i * 53 + getBusinessType();

            i = i * 29 + this.unknownFields.hashCode();
            this.memoizedHashCode = i; return i;
        }
        public static NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity parseFrom(ByteBuffer data) throws InvalidProtocolBufferException
        {
            return PARSER.parseFrom(data);
        }
        public static NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
        {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity parseFrom(ByteString data) throws InvalidProtocolBufferException
        {
            return PARSER.parseFrom(data);
        }
        public static NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
        {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity parseFrom(byte[] data) throws InvalidProtocolBufferException
        {
            return PARSER.parseFrom(data);
        }
        public static NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
        {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity parseFrom(InputStream input) throws IOException
        {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }
        public static NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException
        {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }
        public static NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity parseDelimitedFrom(InputStream input) throws IOException
        {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }
        public static NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException
        {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        public static NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity parseFrom(CodedInputStream input) throws IOException
        {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }
        public static NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException
        {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }
        @Override
        public NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity.Builder newBuilderForType()
        {
            return newBuilder();
        }
        public static NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity.Builder newBuilder()
        {
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity.Builder newBuilder(NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity prototype)
        {
            return DEFAULT_INSTANCE.toBuilder().mergeEntity(prototype);
        }
        @Override
        public NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity.Builder toBuilder()
        {
            return this == DEFAULT_INSTANCE ? new NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity.Builder() : new NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity.Builder().mergeEntity(this);
        }
        @Override
        protected NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent)
        {
            NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity.Builder builder= new NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity.Builder(parent);
            return builder;
        }
        public static NMHomePageRecommendColumnEntity getDefaultInstance()
        {
            return DEFAULT_INSTANCE;
        }
        public static Parser<NMHomePageRecommendColumnEntity> parser()
        {
            return PARSER;
        }
        public Parser<NMHomePageRecommendColumnEntity> getParserForType()
        {
            return PARSER;
        }

        @Override
        public NMHomePageRecommendColumnEntity getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        private static final NMHomePageRecommendColumnEntity DEFAULT_INSTANCE= new NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity();
        private static final Parser<NMHomePageRecommendColumnEntity> PARSER= new AbstractParser<NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity>()
        {
            public NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
            {
                return new NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity(input, extensionRegistry);
            }
        };
        public static final class Builder extends GeneratedMessageV3.Builder<NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity.Builder> implements NMHomePageRecommendColumnEntityOrBuilder
        {
            public static final Descriptors.Descriptor getDescriptor()
            {
                return NimoHomePageRecommendColumnEntity.descriptor;
            }

            @Override
            protected FieldAccessorTable internalGetFieldAccessorTable()
            {
                return NimoHomePageRecommendColumnEntity.fieldAccessorTable.ensureFieldAccessorsInitialized(NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity.class, NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity.Builder.class);
            }

            private Builder()
            {
                maybeForceBuilderInitialization();
            }
            private Builder(BuilderParent parent)
            {
                super(parent);
                maybeForceBuilderInitialization();
            }
            private void maybeForceBuilderInitialization()
            {
                if (NMHomePageRecommendColumnEntity.alwaysUseFieldBuilders) {}
            }
            @Override
            public Builder clear()
            {
                super.clear();
                this.content_= "";


                this.contentDetail_= "";


                this.contentNum_= 0;


                this.countryCode_= "";


                this.createTime_= 0L;


                this.id_= 0;


                this.jumpType_= "";


                this.lcid_= 0;


                this.logo_ = "";

                this.title_ = "";

                this.titleLang_= "";


                this.updateTime_= 0L;


                this.sort_= 0;


                this.contentId_ = "";

                this.status_ = 0;
                this.businessType_= 0;

                return this;
            }
            @Override
            public Descriptors.Descriptor getDescriptorForType()
            {
                return NimoHomePageRecommendColumnEntity.descriptor;
            }
            @Override
            public NMHomePageRecommendColumnEntity getDefaultInstanceForType()
            {
                return NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity.getDefaultInstance();
            }
            @Override
            public NMHomePageRecommendColumnEntity build()
            {
                NMHomePageRecommendColumnEntity result= buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }
            @Override
            public NMHomePageRecommendColumnEntity buildPartial()
            {
                NMHomePageRecommendColumnEntity result= new NMHomePageRecommendColumnEntity(this);

                result.content_ = this.content_;
                result.contentDetail_ = this.contentDetail_;
                result.contentNum_ = this.contentNum_;
                result.countryCode_ = this.countryCode_;
                result.createTime_ = this.createTime_;
                result.id_= this.id_;
                result.jumpType_ = this.jumpType_;
                result.lcid_ = this.lcid_;
                result.logo_ = this.logo_;
                result.title_ = this.title_;
                result.titleLang_ = this.titleLang_;
                result.updateTime_ = this.updateTime_;
                result.sort_ = this.sort_;
                result.contentId_ = this.contentId_;
                result.status_ = this.status_;
                result.businessType_ = this.businessType_;

                onBuilt();

                return result;
            }

            @Override
            public Builder clone()
            {
                return super.clone();
            }
            @Override
            public NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity.Builder setField(Descriptors.FieldDescriptor field, Object value)
            {
                return super.setField(field, value);
            }
            @Override
            public NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity.Builder clearField(Descriptors.FieldDescriptor field)
            {
                return super.clearField(field);
            }
            @Override
            public NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity.Builder clearOneof(Descriptors.OneofDescriptor oneof)
            {
                return super.clearOneof(oneof);
            }
            @Override
            public NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value)
            {
                return super.setRepeatedField(field, index, value);
            }
            @Override
            public NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value)
            {
                return super.addRepeatedField(field, value);
            }
            @Override
            public NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity.Builder mergeFrom(Message other)
            {
                if (other instanceof NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity) {
                    return mergeEntity((NMHomePageRecommendColumnEntity)other);
                }
                super.mergeFrom(other);

                return this;
            }
            public NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity.Builder mergeEntity(NMHomePageRecommendColumnEntity other)
            {
                if (other == NMHomePageRecommendColumnEntity.getDefaultInstance()) {
                    return this;
                }
                if (!other.getContent().isEmpty())
                {
                    this.content_= other.content_;
                    onChanged();
                }
                if (!other.getContentDetail().isEmpty())
                {
                    this.contentDetail_= other.contentDetail_;
                    onChanged();
                }
                if (other.getContentNum() != 0) {
                    setContentNum(other.getContentNum());
                }
                if (!other.getCountryCode().isEmpty())
                {
                    this.countryCode_= other.countryCode_;
                    onChanged();
                }
                if (other.getCreateTime() != 0L) {
                    setCreateTime(other.getCreateTime());
                }
                if (other.getId() != 0) {
                    setId(other.getId());
                }
                if (!other.getJumpType().isEmpty())
                {
                    this.jumpType_= other.jumpType_;
                    onChanged();
                }
                if (other.getLcid() != 0) {
                    setLcid(other.getLcid());
                }
                if (!other.getLogo().isEmpty())
                {
                    this.logo_= other.logo_;
                    onChanged();
                }
                if (!other.getTitle().isEmpty())
                {
                    this.title_= other.title_;
                    onChanged();
                }
                if (!other.getTitleLang().isEmpty())
                {
                    this.titleLang_= other.titleLang_;
                    onChanged();
                }
                if (other.getUpdateTime() != 0L) {
                    setUpdateTime(other.getUpdateTime());
                }
                if (other.getSort() != 0) {
                    setSort(other.getSort());
                }
                if (!other.getContentId().isEmpty())
                {
                    this.contentId_= other.contentId_;
                    onChanged();
                }
                if (other.getStatus() != 0) {
                    setStatus(other.getStatus());
                }
                if (other.getBusinessType() != 0) {
                    setBusinessType(other.getBusinessType());
                }

                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }
            @Override
            public final boolean isInitialized()
            {
                return true;
            }
            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException
            {
                NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity parsedMessage= null;
                try
                {
                    parsedMessage = ((NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity)NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity.PARSER.parsePartialFrom(input, extensionRegistry));
                }
                catch (InvalidProtocolBufferException e)
                {
                    parsedMessage = (NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity)e.getUnfinishedMessage();

                    throw e.unwrapIOException();
                }
                finally
                {
                    if (parsedMessage != null) {
                        mergeEntity(parsedMessage);
                    }
                }
                return this;
            }
            private Object content_ = "";

            @Override
            public String getContent()
            {
                Object object= this.content_;
                if (!(object instanceof String))
                {
                    String s = ((ByteString)object).toStringUtf8();
                    this.content_ = s;
                    return s;
                }
                return (String)object;
            }
            @Override
            public ByteString getContentBytes()
            {
                Object object= this.content_;
                if ((object instanceof String))
                {
                    ByteString bytestring= ByteString.copyFromUtf8((String)object);
                    this.content_ = bytestring;
                    return bytestring;
                }
                return (ByteString)object;
            }

            public Builder setContent(String value)
            {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.content_ = value;
                onChanged();
                return this;
            }
            public Builder clearContent()
            {
                this.content_ = getDefaultInstance().getContent();
                onChanged();
                return this;
            }
            public Builder setContentBytes(ByteString value)
            {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);
                this.content_ = value;
                onChanged();
                return this;
            }
            private Object contentDetail_ = "";

            @Override
            public String getContentDetail()
            {
                Object object= this.contentDetail_;
                if (!(object instanceof String))
                {
                    String s = ((ByteString)object).toStringUtf8();
                    this.contentDetail_ = s;
                    return s;
                }
                return (String)object;
            }
            @Override
            public ByteString getContentDetailBytes()
            {
                Object object= this.contentDetail_;
                if ((object instanceof String))
                {
                    ByteString bytestring= ByteString.copyFromUtf8((String)object);
                    this.contentDetail_ = bytestring;
                    return bytestring;
                }
                return (ByteString)object;
            }

            public Builder setContentDetail(String value)
            {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.contentDetail_ = value;
                onChanged();
                return this;
            }
            public Builder clearContentDetail()
            {
                this.contentDetail_ = getDefaultInstance().getContentDetail();
                onChanged();
                return this;
            }
            public Builder setContentDetailBytes(ByteString value)
            {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);
                this.contentDetail_ = value;
                onChanged();
                return this;
            }
            private int contentNum_;

            @Override

            public int getContentNum()
            {
                return this.contentNum_;
            }
            public Builder setContentNum(int value)
            {
                this.contentNum_ = value;
                onChanged();
                return this;
            }
            public Builder clearContentNum()
            {
                this.contentNum_ = 0;
                onChanged();
                return this;
            }
            private Object countryCode_ = "";

            @Override
            public String getCountryCode()
            {
                Object object= this.countryCode_;
                if (!(object instanceof String))
                {
                    String s = ((ByteString)object).toStringUtf8();
                    this.countryCode_ = s;
                    return s;
                }
                return (String)object;
            }
            @Override
            public ByteString getCountryCodeBytes()
            {
                Object object= this.countryCode_;
                if ((object instanceof String))
                {
                    ByteString bytestring= ByteString.copyFromUtf8((String)object);
                    this.countryCode_ = bytestring;
                    return bytestring;
                }
                return (ByteString)object;
            }

            public Builder setCountryCode(String value)
            {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.countryCode_ = value;
                onChanged();
                return this;
            }
            public Builder clearCountryCode()
            {
                this.countryCode_ = getDefaultInstance().getCountryCode();
                onChanged();
                return this;
            }
            public Builder setCountryCodeBytes(ByteString value)
            {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);
                this.countryCode_ = value;
                onChanged();
                return this;
            }
            private long createTime_;

            @Override
            public long getCreateTime()
            {
                return this.createTime_;
            }

            public Builder setCreateTime(long value)
            {
                this.createTime_ = value;
                onChanged();
                return this;
            }
            public Builder clearCreateTime()
            {
                this.createTime_ = 0L;
                onChanged();
                return this;
            }
            private int id_;

            @Override
            public int getId()
            {
                return this.id_;
            }
            public Builder setId(int value)
            {
                this.id_ = value;
                onChanged();
                return this;
            }

            public Builder clearId()
            {
                this.id_ = 0;
                onChanged();
                return this;
            }
            private Object jumpType_ = "";

            @Override
            public String getJumpType()
            {
                Object object= this.jumpType_;
                if (!(object instanceof String))
                {
                    String s = ((ByteString)object).toStringUtf8();
                    this.jumpType_ = s;
                    return s;
                }
                return (String)object;
            }

            @Override
            public ByteString getJumpTypeBytes()
            {
                Object object= this.jumpType_;
                if ((object instanceof String))
                {
                    ByteString bytestring= ByteString.copyFromUtf8((String)object);
                    this.jumpType_ = bytestring;
                    return bytestring;
                }
                return (ByteString)object;
            }

            public Builder setJumpType(String value)
            {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.jumpType_ = value;
                onChanged();
                return this;
            }
            public Builder clearJumpType()
            {
                this.jumpType_ = getDefaultInstance().getJumpType();
                onChanged();
                return this;
            }
            public Builder setJumpTypeBytes(ByteString value)
            {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);
                this.jumpType_ = value;
                onChanged();
                return this;
            }
            private int lcid_;

            @Override
            public int getLcid()
            {
                return this.lcid_;
            }
            public Builder setLcid(int value)
            {
                this.lcid_ = value;
                onChanged();
                return this;
            }
            public Builder clearLcid()
            {
                this.lcid_ = 0;
                onChanged();
                return this;
            }
            private Object logo_ = "";

            @Override
            public String getLogo()
            {
                Object object= this.logo_;
                if (!(object instanceof String))
                {
                    String s = ((ByteString)object).toStringUtf8();
                    this.logo_ = s;
                    return s;
                }
                return (String)object;
            }
            @Override
            public ByteString getLogoBytes()
            {
                Object object= this.logo_;
                if ((object instanceof String))
                {
                    ByteString bytestring= ByteString.copyFromUtf8((String)object);
                    this.logo_ = bytestring;
                    return bytestring;
                }
                return (ByteString)object;
            }
            public Builder setLogo(String value)
            {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.logo_ = value;
                onChanged();
                return this;
            }

            public Builder clearLogo()
            {
                this.logo_ = getDefaultInstance().getLogo();
                onChanged();
                return this;
            }

            public Builder setLogoBytes(ByteString value)
            {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);
                this.logo_ = value;
                onChanged();
                return this;
            }
            private Object title_ = "";

            @Override
            public String getTitle()
            {
                Object object= this.title_;
                if (!(object instanceof String))
                {
                    String s = ((ByteString)object).toStringUtf8();
                    this.title_ = s;
                    return s;
                }
                return (String)object;
            }
            @Override
            public ByteString getTitleBytes()
            {
                Object object= this.title_;
                if ((object instanceof String))
                {
                    ByteString bytestring= ByteString.copyFromUtf8((String)object);
                    this.title_ = bytestring;
                    return bytestring;
                }
                return (ByteString)object;
            }
            public Builder setTitle(String value)
            {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.title_ = value;
                onChanged();
                return this;
            }

            public Builder clearTitle()
            {
                this.title_ = getDefaultInstance().getTitle();
                onChanged();
                return this;
            }

            public Builder setTitleBytes(ByteString value)
            {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);
                this.title_ = value;
                onChanged();
                return this;
            }
            private Object titleLang_ = "";

            @Override
            public String getTitleLang()
            {
                Object object= this.titleLang_;
                if (!(object instanceof String))
                {
                    String s = ((ByteString)object).toStringUtf8();
                    this.titleLang_ = s;
                    return s;
                }
                return (String)object;
            }

            @Override
            public ByteString getTitleLangBytes()
            {
                Object object= this.titleLang_;
                if ((object instanceof String))
                {
                    ByteString bytestring= ByteString.copyFromUtf8((String)object);
                    this.titleLang_ = bytestring;
                    return bytestring;
                }
                return (ByteString)object;
            }

            public Builder setTitleLang(String value)
            {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.titleLang_ = value;
                onChanged();
                return this;
            }
            public Builder clearTitleLang()
            {
                this.titleLang_ = getDefaultInstance().getTitleLang();
                onChanged();
                return this;
            }

            public Builder setTitleLangBytes(ByteString value)
            {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);
                this.titleLang_ = value;
                onChanged();
                return this;
            }
            private long updateTime_;

            @Override
            public long getUpdateTime()
            {
                return this.updateTime_;
            }
            public Builder setUpdateTime(long value)
            {
                this.updateTime_ = value;
                onChanged();
                return this;
            }
            public Builder clearUpdateTime()
            {
                this.updateTime_ = 0L;
                onChanged();
                return this;
            }
            private int sort_;

            @Override
            public int getSort()
            {
                return this.sort_;
            }

            public Builder setSort(int value)
            {
                this.sort_ = value;
                onChanged();
                return this;
            }

            public Builder clearSort()
            {
                this.sort_ = 0;
                onChanged();
                return this;
            }
            private Object contentId_ = "";

            @Override
            public String getContentId()
            {
                Object object= this.contentId_;
                if (!(object instanceof String))
                {
                    String s = ((ByteString)object).toStringUtf8();
                    this.contentId_ = s;
                    return s;
                }
                return (String)object;
            }

            @Override
            public ByteString getContentIdBytes()
            {
                Object object= this.contentId_;
                if ((object instanceof String))
                {
                    ByteString bytestring= ByteString.copyFromUtf8((String)object);
                    this.contentId_ = bytestring;
                    return bytestring;
                }
                return (ByteString)object;
            }

            public Builder setContentId(String value)
            {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.contentId_ = value;
                onChanged();
                return this;
            }
            public Builder clearContentId()
            {
                this.contentId_ = getDefaultInstance().getContentId();
                onChanged();
                return this;
            }

            public Builder setContentIdBytes(ByteString value)
            {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);
                this.contentId_ = value;
                onChanged();
                return this;
            }
            private int status_;

            @Override
            public int getStatus()
            {
                return this.status_;
            }

            public Builder setStatus(int value)
            {
                this.status_ = value;
                onChanged();
                return this;
            }

            public Builder clearStatus()
            {
                this.status_ = 0;
                onChanged();
                return this;
            }
            private int businessType_;

            @Override
            public int getBusinessType()
            {
                return this.businessType_;
            }


            public Builder setBusinessType(int value)
            {
                this.businessType_= value;
                onChanged();
                return this;
            }
            public Builder clearBusinessType()
            {
                this.businessType_= 0;
                onChanged();
                return this;
            }


            public final Builder setUnknownFields(UnknownFieldSet unknownFields)
            {
                return super.setUnknownFieldsProto3(unknownFields);
            }
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields)
            {
                return super.mergeUnknownFields(unknownFields);
            }
        }
    }
    public static  interface NMHomePageRecommendColumnEntityOrBuilder extends MessageOrBuilder
    {
        public  abstract String getContent();
        public  abstract ByteString getContentBytes();
        public  abstract String getContentDetail();
        public  abstract ByteString getContentDetailBytes();
        public  abstract int getContentNum();
        public  abstract String getCountryCode();
        public  abstract ByteString getCountryCodeBytes();
        public  abstract long getCreateTime();
        public  abstract int getId();
        public  abstract String getJumpType();
        public  abstract ByteString getJumpTypeBytes();
        public  abstract int getLcid();
        public  abstract String getLogo();
        public  abstract ByteString getLogoBytes();
        public  abstract String getTitle();
        public  abstract ByteString getTitleBytes();
        public  abstract String getTitleLang();
        public  abstract ByteString getTitleLangBytes();
        public  abstract long getUpdateTime();
        public  abstract int getSort();
        public  abstract String getContentId();
        public  abstract ByteString getContentIdBytes();
        public  abstract int getStatus();
        public  abstract int getBusinessType();
    }

    private NimoHomePageRecommendColumnEntity() {}
    public static void registerAllExtensions(ExtensionRegistry registry)
    {
        registerAllExtensions((ExtensionRegistryLite)registry);
    }
    public static void registerAllExtensions(ExtensionRegistryLite registry) {}
    private static final Descriptors.Descriptor descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable;
    private static Descriptors.FileDescriptor fileDescriptor;
    static
    {
        String[] descriptorData= { "\n'NimoHomePageRecommendColumnEntity.proto\"\u00bd\u0002\n\u001fNMHomePageRecommendColumnEntity\u0012\u000f\n\u0007content\u0018\u0001 \u0001(\t\u0012\u0015\n\rcontentDetail\u0018\u0002 \u0001(\t\u0012\u0012\n\ncontentNum\u0018\u0003 \u0001(\u0005\u0012\u0013\n\u000bcountryCode\u0018\u0004 \u0001(\t\u0012\u0012\n\ncreateTime\u0018\u0005 \u0001(\u0003\u0012\n\n\u0002id\u0018\u0006 \u0001(\u0005\u0012\u0010\n\bjumpType\u0018\u0007 \u0001(\t\u0012\f\n\u0004lcid\u0018\b \u0001(\u0005\u0012\f\n\u0004logo\u0018\t \u0001(\t\u0012\r\n\u0005title\u0018\n \u0001(\t\u0012\u0011\n\ttitleLang\u0018\u000b \u0001(\t\u0012\u0012\n\nupdateTime\u0018\f \u0001(\u0003\u0012\f\n\u0004sort\u0018\r \u0001(\u0005\u0012\u0011\n\tcontentId\u0018\u000e \u0001(\t\u0012\u000e\n\u0006status\u0018\u000f \u0001(\u0005\u0012\u0014\n\fbusinessType\u0018\u0010 \u0001(\u0005BI\n$com.dallevex.nimo.homepage.data.protobufB!NimoHomePageRecommendColumnEntityb\u0006proto3" };
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner= new Descriptors.FileDescriptor.InternalDescriptorAssigner()
        {
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root)
            {
                NimoHomePageRecommendColumnEntity.fileDescriptor = root;
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[] {

                }, assigner);
        descriptor = ((Descriptors.Descriptor)getFileDescriptor().getMessageTypes().get(0));

        String[] fieldNames= { "Content", "ContentDetail", "ContentNum", "CountryCode", "CreateTime", "Id", "JumpType", "Lcid", "Logo", "Title", "TitleLang", "UpdateTime", "Sort", "ContentId", "Status", "BusinessType" };
        fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(descriptor, fieldNames);
    }
    public static Descriptors.FileDescriptor getFileDescriptor()
    {
        return fileDescriptor;
    }
}
