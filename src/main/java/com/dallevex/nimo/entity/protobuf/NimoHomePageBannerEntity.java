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

public final class NimoHomePageBannerEntity {
    private static final com.google.protobuf.Descriptors.Descriptor messageDescriptor;
    private static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable fieldAccessorTable;

    static {
        String[] descriptorData = new String[]{"\n\u001eNimoHomePageBannerEntity.proto\"\u00cc\u0004\n\u0016NMHomePageBannerEntity\u0012\n\n\u0002id\u0018\u0001 \u0001(\u0005\u0012\f\n\u0004type\u0018\u0002 \u0001(\u0005\u0012\r\n\u0005title\u0018\u0003 \u0001(\t\u0012\u000f\n\u0007article\u0018\u0004 \u0001(\t\u0012\u0010\n\banchorId\u0018\u0005 \u0001(\u0003\u0012\u0012\n\nanchorName\u0018\u0006 \u0001(\t\u0012\u000e\n\u0006roomId\u0018\u0007 \u0001(\u0003\u0012\u0010\n\broomSort\u0018\b \u0001(\u0005\u0012\r\n\u0005alise\u0018\t \u0001(\t\u0012\u0012\n\nclientType\u0018\n \u0001(\u0005\u0012\u0012\n\nclientName\u0018\u000b \u0001(\t\u0012\u0012\n\ncreateTime\u0018\f \u0001(\u0003\u0012\u0018\n\u0010effectiveEndDate\u0018\r \u0001(\t\u0012\u0018\n\u0010effectiveEndTime\u0018\u000e \u0001(\t\u0012\u001a\n\u0012effectiveStartDate\u0018\u000f \u0001(\t\u0012\u001a\n\u0012effectiveStartTime\u0018\u0010 \u0001(\t\u0012\u0012\n\nupdateTime\u0018\u0011 \u0001(\u0003\u0012\u000b\n\u0003url\u0018\u0012 \u0001(\t\u0012\u000b\n\u0003pos\u0018\u0013 \u0001(\u0005\u0012\u000e\n\u0006weight\u0018\u0014 \u0001(\u0005\u0012\u000e\n\u0006status\u0018\u0015 \u0001(\u0005\u0012\u000f\n\u0007booking\u0018\u0016 \u0001(\u0005\u0012\u000f\n\u0007appLogo\u0018\u0017 \u0001(\t\u0012\u000e\n\u0006pcLogo\u0018\u0018 \u0001(\t\u0012\u000b\n\u0003ios\u0018\u0019 \u0001(\u0005\u0012\u000f\n\u0007android\u0018\u001a \u0001(\u0005\u0012\u0013\n\u000bcountryCode\u0018\u001b \u0001(\t\u0012\f\n\u0004lcid\u0018\u001c \u0001(\u0005\u0012\u000e\n\u0006gameId\u0018\u001d \u0001(\u0003\u0012\u0014\n\froomLineInfo\u0018\u001e \u0001(\f\u0012\u0012\n\nmStreamPkg\u0018\u001f \u0001(\tB@\n$com.dallevex.nimo.homepage.data.protobufB\u0018NimoHomePageBannerEntityb\u0006proto3"};
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            @Override
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                fileDescriptor = root;
                return null;
            }
        });
        messageDescriptor = (Descriptors.Descriptor) getFileDescriptor().getMessageTypes().get(0);
        fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(messageDescriptor, new String[]{"Id", "Type", "Title", "Article", "AnchorId", "AnchorName", "RoomId", "RoomSort", "Alise", "ClientType", "ClientName", "CreateTime", "EffectiveEndDate", "EffectiveEndTime", "EffectiveStartDate", "EffectiveStartTime", "UpdateTime", "Url", "Pos", "Weight", "Status", "Booking", "AppLogo", "PcLogo", "Ios", "Android", "CountryCode", "Lcid", "GameId", "RoomLineInfo", "MStreamPkg"});
    }

    private static Descriptors.FileDescriptor fileDescriptor;

    private NimoHomePageBannerEntity() {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static Descriptors.FileDescriptor getFileDescriptor() {
        return fileDescriptor;
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public interface NMHomePageBannerEntityOrBuilder extends MessageOrBuilder {
        int getId();

        int getType();

        String getTitle();

        ByteString getTitleBytes();

        String getArticle();

        ByteString getArticleBytes();

        long getAnchorId();

        String getAnchorName();

        ByteString getAnchorNameBytes();

        long getRoomId();

        int getRoomSort();

        String getAlise();

        ByteString getAliseBytes();

        int getClientType();

        String getClientName();

        ByteString getClientNameBytes();

        long getCreateTime();

        String getEffectiveEndDate();

        ByteString getEffectiveEndDateBytes();

        String getEffectiveEndTime();

        ByteString getEffectiveEndTimeBytes();

        String getEffectiveStartDate();

        ByteString getEffectiveStartDateBytes();

        String getEffectiveStartTime();

        ByteString getEffectiveStartTimeBytes();

        long getUpdateTime();

        String getUrl();

        ByteString getUrlBytes();

        int getPos();

        int getWeight();

        int getStatus();

        int getBooking();

        String getAppLogo();

        ByteString getAppLogoBytes();

        String getPcLogo();

        ByteString getPcLogoBytes();

        int getIos();

        int getAndroid();

        String getCountryCode();

        ByteString getCountryCodeBytes();

        int getLcid();

        long getGameId();

        ByteString getRoomLineInfo();

        String getMStreamPkg();

        ByteString getMStreamPkgBytes();
    }

    public static final class NMHomePageBannerEntity extends GeneratedMessageV3 implements NMHomePageBannerEntityOrBuilder {
        public static final int ID_FIELD_NUMBER = 1;
        public static final int TYPE_FIELD_NUMBER = 2;
        public static final int TITLE_FIELD_NUMBER = 3;
        public static final int ARTICLE_FIELD_NUMBER = 4;
        public static final int ANCHORID_FIELD_NUMBER = 5;
        public static final int ANCHORNAME_FIELD_NUMBER = 6;
        public static final int ROOMID_FIELD_NUMBER = 7;
        public static final int ROOMSORT_FIELD_NUMBER = 8;
        public static final int ALISE_FIELD_NUMBER = 9;
        public static final int CLIENTTYPE_FIELD_NUMBER = 10;
        public static final int CLIENTNAME_FIELD_NUMBER = 11;
        public static final int CREATETIME_FIELD_NUMBER = 12;
        public static final int EFFECTIVEENDDATE_FIELD_NUMBER = 13;
        public static final int EFFECTIVEENDTIME_FIELD_NUMBER = 14;
        public static final int EFFECTIVESTARTDATE_FIELD_NUMBER = 15;
        public static final int EFFECTIVESTARTTIME_FIELD_NUMBER = 16;
        public static final int UPDATETIME_FIELD_NUMBER = 17;
        public static final int URL_FIELD_NUMBER = 18;
        public static final int POS_FIELD_NUMBER = 19;
        public static final int WEIGHT_FIELD_NUMBER = 20;
        public static final int STATUS_FIELD_NUMBER = 21;
        public static final int BOOKING_FIELD_NUMBER = 22;
        public static final int APPLOGO_FIELD_NUMBER = 23;
        public static final int PCLOGO_FIELD_NUMBER = 24;
        public static final int IOS_FIELD_NUMBER = 25;
        public static final int ANDROID_FIELD_NUMBER = 26;
        public static final int COUNTRYCODE_FIELD_NUMBER = 27;
        public static final int LCID_FIELD_NUMBER = 28;
        public static final int GAMEID_FIELD_NUMBER = 29;
        public static final int ROOMLINEINFO_FIELD_NUMBER = 30;
        public static final int MSTREAMPKG_FIELD_NUMBER = 31;
        private static final long serialVersionUID = 0L;
        private static final NMHomePageBannerEntity DEFAULT_INSTANCE = new NMHomePageBannerEntity();
        @SuppressWarnings("deprecation")
        private static final Parser<NMHomePageBannerEntity> PARSER = new AbstractParser<NMHomePageBannerEntity>() {
            public NMHomePageBannerEntity parsePartialFrom(CodedInputStream input,
                                                           ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new NMHomePageBannerEntity(input, extensionRegistry);
            }
        };
        private byte memoizedIsInitialized = -1;
        private int id_;
        private int type_;
        private volatile Object title_;
        private volatile Object article_;
        private long anchorId_;
        private volatile Object anchorName_;
        private long roomId_;
        private int roomSort_;
        private volatile Object alise_;
        private int clientType_;
        private volatile Object clientName_;
        private long createTime_;
        private volatile Object effectiveEndDate_;
        private volatile Object effectiveEndTime_;
        private volatile Object effectiveStartDate_;
        private volatile Object effectiveStartTime_;
        private long updateTime_;
        private volatile Object url_;
        private int pos_;
        private int weight_;
        private int status_;
        private int booking_;
        private volatile Object appLogo_;
        private volatile Object pcLogo_;
        private int ios_;
        private int android_;
        private volatile Object countryCode_;
        private int lcid_;
        private long gameId_;
        private ByteString roomLineInfo_;
        private volatile Object mStreamPkg_;

        private NMHomePageBannerEntity(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private NMHomePageBannerEntity() {
            id_ = 0;
            type_ = 0;
            title_ = "";
            article_ = "";
            anchorId_ = 0L;
            anchorName_ = "";
            roomId_ = 0L;
            roomSort_ = 0;
            alise_ = "";
            clientType_ = 0;
            clientName_ = "";
            createTime_ = 0L;
            effectiveEndDate_ = "";
            effectiveEndTime_ = "";
            effectiveStartDate_ = "";
            effectiveStartTime_ = "";
            updateTime_ = 0L;
            url_ = "";
            pos_ = 0;
            weight_ = 0;
            status_ = 0;
            booking_ = 0;
            appLogo_ = "";
            pcLogo_ = "";
            ios_ = 0;
            android_ = 0;
            countryCode_ = "";
            lcid_ = 0;
            gameId_ = 0L;
            roomLineInfo_ = ByteString.EMPTY;
            mStreamPkg_ = "";
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private NMHomePageBannerEntity(CodedInputStream input,
                                       ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default:
                            if (!parseUnknownFieldProto3(
                                    input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        case 8:
                            id_ = input.readInt32();
                            break;
                        case 16:
                            type_ = input.readInt32();
                            break;
                        case 26:
                            String s = input.readStringRequireUtf8();
                            title_ = s;
                            break;
                        case 34:
                            String s34 = input.readStringRequireUtf8();
                            article_ = s34;
                            break;
                        case 40:
                            anchorId_ = input.readInt64();
                            break;
                        case 50:
                            String s50 = input.readStringRequireUtf8();
                            anchorName_ = s50;
                            break;
                        case 56:
                            roomId_ = input.readInt64();
                            break;
                        case 64:
                            roomSort_ = input.readInt32();
                            break;
                        case 74:
                            String s74 = input.readStringRequireUtf8();
                            alise_ = s74;
                            break;
                        case 80:
                            clientType_ = input.readInt32();
                            break;
                        case 90:
                            String s90 = input.readStringRequireUtf8();
                            clientName_ = s90;
                            break;
                        case 96:
                            createTime_ = input.readInt64();
                            break;
                        case 106:
                            String s106 = input.readStringRequireUtf8();
                            effectiveEndDate_ = s106;
                            break;
                        case 114:
                            String s114 = input.readStringRequireUtf8();
                            effectiveEndTime_ = s114;
                            break;
                        case 122:
                            String s122 = input.readStringRequireUtf8();
                            effectiveStartDate_ = s122;
                            break;
                        case 130:
                            String s130 = input.readStringRequireUtf8();
                            effectiveStartTime_ = s130;
                            break;
                        case 136:
                            updateTime_ = input.readInt64();
                            break;
                        case 146:
                            String s146 = input.readStringRequireUtf8();
                            url_ = s146;
                            break;
                        case 152:
                            pos_ = input.readInt32();
                            break;
                        case 160:
                            weight_ = input.readInt32();
                            break;
                        case 168:
                            status_ = input.readInt32();
                            break;
                        case 176:
                            booking_ = input.readInt32();
                            break;
                        case 186:
                            appLogo_ = input.readStringRequireUtf8();
                            break;
                        case 194:
                            pcLogo_ = input.readStringRequireUtf8();
                            break;
                        case 200:

                            ios_ = input.readInt32();
                            break;
                        case 208:

                            android_ = input.readInt32();
                            break;
                        case 218:

                            countryCode_ = input.readStringRequireUtf8();
                            break;
                        case 224:

                            lcid_ = input.readInt32();
                            break;
                        case 232:

                            gameId_ = input.readInt64();
                            break;
                        case 242:

                            roomLineInfo_ = input.readBytes();
                            break;
                        case 250:

                            mStreamPkg_ = input.readStringRequireUtf8();
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return NimoHomePageBannerEntity.messageDescriptor;
        }

        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return NimoHomePageBannerEntity.fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            NMHomePageBannerEntity.class, NMHomePageBannerEntity.Builder.class);
        }

        /**
         * <code>int32 id = 1;</code>
         */
        public int getId() {
            return id_;
        }

        /**
         * <code>int32 type = 2;</code>
         */
        public int getType() {
            return type_;
        }

        /**
         * <code>string title = 3;</code>
         */
        public String getTitle() {
            Object ref = title_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                title_ = s;
                return s;
            }
        }

        /**
         * <code>string title = 3;</code>
         */
        public ByteString
        getTitleBytes() {
            Object ref = title_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                title_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string article = 4;</code>
         */
        public String getArticle() {
            Object ref = article_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                article_ = s;
                return s;
            }
        }

        /**
         * <code>string article = 4;</code>
         */
        public ByteString
        getArticleBytes() {
            Object ref = article_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                article_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>int64 anchorId = 5;</code>
         */
        public long getAnchorId() {
            return anchorId_;
        }

        /**
         * <code>string anchorName = 6;</code>
         */
        public String getAnchorName() {
            Object ref = anchorName_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                anchorName_ = s;
                return s;
            }
        }

        /**
         * <code>string anchorName = 6;</code>
         */
        public ByteString
        getAnchorNameBytes() {
            Object ref = anchorName_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                anchorName_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>int64 roomId = 7;</code>
         */
        public long getRoomId() {
            return roomId_;
        }

        /**
         * <code>int32 roomSort = 8;</code>
         */
        public int getRoomSort() {
            return roomSort_;
        }

        /**
         * <code>string alise = 9;</code>
         */
        public String getAlise() {
            Object ref = alise_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                alise_ = s;
                return s;
            }
        }

        /**
         * <code>string alise = 9;</code>
         */
        public ByteString
        getAliseBytes() {
            Object ref = alise_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                alise_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>int32 clientType = 10;</code>
         */
        public int getClientType() {
            return clientType_;
        }

        /**
         * <code>string clientName = 11;</code>
         */
        public String getClientName() {
            Object ref = clientName_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                clientName_ = s;
                return s;
            }
        }

        /**
         * <code>string clientName = 11;</code>
         */
        public ByteString
        getClientNameBytes() {
            Object ref = clientName_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                clientName_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>int64 createTime = 12;</code>
         */
        public long getCreateTime() {
            return createTime_;
        }

        /**
         * <code>string effectiveEndDate = 13;</code>
         */
        public String getEffectiveEndDate() {
            Object ref = effectiveEndDate_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                effectiveEndDate_ = s;
                return s;
            }
        }

        /**
         * <code>string effectiveEndDate = 13;</code>
         */
        public ByteString
        getEffectiveEndDateBytes() {
            Object ref = effectiveEndDate_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                effectiveEndDate_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string effectiveEndTime = 14;</code>
         */
        public String getEffectiveEndTime() {
            Object ref = effectiveEndTime_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                effectiveEndTime_ = s;
                return s;
            }
        }

        /**
         * <code>string effectiveEndTime = 14;</code>
         */
        public ByteString
        getEffectiveEndTimeBytes() {
            Object ref = effectiveEndTime_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                effectiveEndTime_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string effectiveStartDate = 15;</code>
         */
        public String getEffectiveStartDate() {
            Object ref = effectiveStartDate_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                effectiveStartDate_ = s;
                return s;
            }
        }

        /**
         * <code>string effectiveStartDate = 15;</code>
         */
        public ByteString
        getEffectiveStartDateBytes() {
            Object ref = effectiveStartDate_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                effectiveStartDate_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string effectiveStartTime = 16;</code>
         */
        public String getEffectiveStartTime() {
            Object ref = effectiveStartTime_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                effectiveStartTime_ = s;
                return s;
            }
        }

        /**
         * <code>string effectiveStartTime = 16;</code>
         */
        public ByteString
        getEffectiveStartTimeBytes() {
            Object ref = effectiveStartTime_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                effectiveStartTime_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>int64 updateTime = 17;</code>
         */
        public long getUpdateTime() {
            return updateTime_;
        }

        /**
         * <code>string url = 18;</code>
         */
        public String getUrl() {
            Object ref = url_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                url_ = s;
                return s;
            }
        }

        /**
         * <code>string url = 18;</code>
         */
        public ByteString
        getUrlBytes() {
            Object ref = url_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                url_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>int32 pos = 19;</code>
         */
        public int getPos() {
            return pos_;
        }

        /**
         * <code>int32 weight = 20;</code>
         */
        public int getWeight() {
            return weight_;
        }

        /**
         * <code>int32 status = 21;</code>
         */
        public int getStatus() {
            return status_;
        }

        /**
         * <code>int32 booking = 22;</code>
         */
        public int getBooking() {
            return booking_;
        }

        /**
         * <code>string appLogo = 23;</code>
         */
        public String getAppLogo() {
            Object ref = appLogo_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                appLogo_ = s;
                return s;
            }
        }

        /**
         * <code>string appLogo = 23;</code>
         */
        public ByteString
        getAppLogoBytes() {
            Object ref = appLogo_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                appLogo_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string pcLogo = 24;</code>
         */
        public String getPcLogo() {
            Object ref = pcLogo_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                pcLogo_ = s;
                return s;
            }
        }

        /**
         * <code>string pcLogo = 24;</code>
         */
        public ByteString
        getPcLogoBytes() {
            Object ref = pcLogo_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                pcLogo_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>int32 ios = 25;</code>
         */
        public int getIos() {
            return ios_;
        }

        /**
         * <code>int32 android = 26;</code>
         */
        public int getAndroid() {
            return android_;
        }

        /**
         * <code>string countryCode = 27;</code>
         */
        public String getCountryCode() {
            Object ref = countryCode_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                countryCode_ = s;
                return s;
            }
        }

        /**
         * <code>string countryCode = 27;</code>
         */
        public ByteString
        getCountryCodeBytes() {
            Object ref = countryCode_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                countryCode_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>int32 lcid = 28;</code>
         */
        public int getLcid() {
            return lcid_;
        }

        /**
         * <code>int64 gameId = 29;</code>
         */
        public long getGameId() {
            return gameId_;
        }

        /**
         * <code>bytes roomLineInfo = 30;</code>
         */
        public ByteString getRoomLineInfo() {
            return roomLineInfo_;
        }

        /**
         * <code>string mStreamPkg = 31;</code>
         */
        public String getMStreamPkg() {
            Object ref = mStreamPkg_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                mStreamPkg_ = s;
                return s;
            }
        }

        /**
         * <code>string mStreamPkg = 31;</code>
         */
        public ByteString
        getMStreamPkgBytes() {
            Object ref = mStreamPkg_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                mStreamPkg_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (id_ != 0) {
                output.writeInt32(1, id_);
            }
            if (type_ != 0) {
                output.writeInt32(2, type_);
            }
            if (!getTitleBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 3, title_);
            }
            if (!getArticleBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 4, article_);
            }
            if (anchorId_ != 0L) {
                output.writeInt64(5, anchorId_);
            }
            if (!getAnchorNameBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 6, anchorName_);
            }
            if (roomId_ != 0L) {
                output.writeInt64(7, roomId_);
            }
            if (roomSort_ != 0) {
                output.writeInt32(8, roomSort_);
            }
            if (!getAliseBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 9, alise_);
            }
            if (clientType_ != 0) {
                output.writeInt32(10, clientType_);
            }
            if (!getClientNameBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 11, clientName_);
            }
            if (createTime_ != 0L) {
                output.writeInt64(12, createTime_);
            }
            if (!getEffectiveEndDateBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 13, effectiveEndDate_);
            }
            if (!getEffectiveEndTimeBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 14, effectiveEndTime_);
            }
            if (!getEffectiveStartDateBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 15, effectiveStartDate_);
            }
            if (!getEffectiveStartTimeBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 16, effectiveStartTime_);
            }
            if (updateTime_ != 0L) {
                output.writeInt64(17, updateTime_);
            }
            if (!getUrlBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 18, url_);
            }
            if (pos_ != 0) {
                output.writeInt32(19, pos_);
            }
            if (weight_ != 0) {
                output.writeInt32(20, weight_);
            }
            if (status_ != 0) {
                output.writeInt32(21, status_);
            }
            if (booking_ != 0) {
                output.writeInt32(22, booking_);
            }
            if (!getAppLogoBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 23, appLogo_);
            }
            if (!getPcLogoBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 24, pcLogo_);
            }
            if (ios_ != 0) {
                output.writeInt32(25, ios_);
            }
            if (android_ != 0) {
                output.writeInt32(26, android_);
            }
            if (!getCountryCodeBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 27, countryCode_);
            }
            if (lcid_ != 0) {
                output.writeInt32(28, lcid_);
            }
            if (gameId_ != 0L) {
                output.writeInt64(29, gameId_);
            }
            if (!roomLineInfo_.isEmpty()) {
                output.writeBytes(30, roomLineInfo_);
            }
            if (!getMStreamPkgBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 31, mStreamPkg_);
            }
            unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (id_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(1, id_);
            }
            if (type_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(2, type_);
            }
            if (!getTitleBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(3, title_);
            }
            if (!getArticleBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(4, article_);
            }
            if (anchorId_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(5, anchorId_);
            }
            if (!getAnchorNameBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(6, anchorName_);
            }
            if (roomId_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(7, roomId_);
            }
            if (roomSort_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(8, roomSort_);
            }
            if (!getAliseBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(9, alise_);
            }
            if (clientType_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(10, clientType_);
            }
            if (!getClientNameBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(11, clientName_);
            }
            if (createTime_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(12, createTime_);
            }
            if (!getEffectiveEndDateBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(13, effectiveEndDate_);
            }
            if (!getEffectiveEndTimeBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(14, effectiveEndTime_);
            }
            if (!getEffectiveStartDateBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(15, effectiveStartDate_);
            }
            if (!getEffectiveStartTimeBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(16, effectiveStartTime_);
            }
            if (updateTime_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(17, updateTime_);
            }
            if (!getUrlBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(18, url_);
            }
            if (pos_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(19, pos_);
            }
            if (weight_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(20, weight_);
            }
            if (status_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(21, status_);
            }
            if (booking_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(22, booking_);
            }
            if (!getAppLogoBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(23, appLogo_);
            }
            if (!getPcLogoBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(24, pcLogo_);
            }
            if (ios_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(25, ios_);
            }
            if (android_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(26, android_);
            }
            if (!getCountryCodeBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(27, countryCode_);
            }
            if (lcid_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(28, lcid_);
            }
            if (gameId_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(29, gameId_);
            }
            if (!roomLineInfo_.isEmpty()) {
                size += CodedOutputStream
                        .computeBytesSize(30, roomLineInfo_);
            }
            if (!getMStreamPkgBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(31, mStreamPkg_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof NMHomePageBannerEntity)) {
                return super.equals(obj);
            }
            NMHomePageBannerEntity other = (NMHomePageBannerEntity) obj;

            return getId() == other.getId()
                    && getType() == other.getType()
                    && getTitle().equals(other.getTitle())
                    && getArticle().equals(other.getArticle())
                    && getAnchorId() == other.getAnchorId()
                    && getAnchorName().equals(other.getAnchorName())
                    && getRoomId() == other.getRoomId()
                    && getRoomSort() == other.getRoomSort()
                    && getAlise().equals(other.getAlise())
                    && getClientType() == other.getClientType()
                    && getClientName().equals(other.getClientName())
                    && getCreateTime() == other.getCreateTime()
                    && getEffectiveEndDate().equals(other.getEffectiveEndDate())
                    && getEffectiveEndTime().equals(other.getEffectiveEndTime())
                    && getEffectiveStartDate().equals(other.getEffectiveStartDate())
                    && getEffectiveStartTime().equals(other.getEffectiveStartTime())
                    && getUpdateTime() == other.getUpdateTime()
                    && getUrl().equals(other.getUrl())
                    && getPos() == other.getPos()
                    && getWeight() == other.getWeight()
                    && getStatus() == other.getStatus()
                    && getBooking() == other.getBooking()
                    && getAppLogo().equals(other.getAppLogo())
                    && getPcLogo().equals(other.getPcLogo())
                    && getIos() == other.getIos()
                    && getAndroid() == other.getAndroid()
                    && getCountryCode().equals(other.getCountryCode())
                    && getLcid() == other.getLcid()
                    && getGameId() == other.getGameId()
                    && getRoomLineInfo().equals(other.getRoomLineInfo())
                    && getMStreamPkg().equals(other.getMStreamPkg())
                    && unknownFields.equals(other.unknownFields);
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + ID_FIELD_NUMBER;
            hash = (53 * hash) + getId();
            hash = (37 * hash) + TYPE_FIELD_NUMBER;
            hash = (53 * hash) + getType();
            hash = (37 * hash) + TITLE_FIELD_NUMBER;
            hash = (53 * hash) + getTitle().hashCode();
            hash = (37 * hash) + ARTICLE_FIELD_NUMBER;
            hash = (53 * hash) + getArticle().hashCode();
            hash = (37 * hash) + ANCHORID_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashLong(
                    getAnchorId());
            hash = (37 * hash) + ANCHORNAME_FIELD_NUMBER;
            hash = (53 * hash) + getAnchorName().hashCode();
            hash = (37 * hash) + ROOMID_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashLong(
                    getRoomId());
            hash = (37 * hash) + ROOMSORT_FIELD_NUMBER;
            hash = (53 * hash) + getRoomSort();
            hash = (37 * hash) + ALISE_FIELD_NUMBER;
            hash = (53 * hash) + getAlise().hashCode();
            hash = (37 * hash) + CLIENTTYPE_FIELD_NUMBER;
            hash = (53 * hash) + getClientType();
            hash = (37 * hash) + CLIENTNAME_FIELD_NUMBER;
            hash = (53 * hash) + getClientName().hashCode();
            hash = (37 * hash) + CREATETIME_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashLong(
                    getCreateTime());
            hash = (37 * hash) + EFFECTIVEENDDATE_FIELD_NUMBER;
            hash = (53 * hash) + getEffectiveEndDate().hashCode();
            hash = (37 * hash) + EFFECTIVEENDTIME_FIELD_NUMBER;
            hash = (53 * hash) + getEffectiveEndTime().hashCode();
            hash = (37 * hash) + EFFECTIVESTARTDATE_FIELD_NUMBER;
            hash = (53 * hash) + getEffectiveStartDate().hashCode();
            hash = (37 * hash) + EFFECTIVESTARTTIME_FIELD_NUMBER;
            hash = (53 * hash) + getEffectiveStartTime().hashCode();
            hash = (37 * hash) + UPDATETIME_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashLong(
                    getUpdateTime());
            hash = (37 * hash) + URL_FIELD_NUMBER;
            hash = (53 * hash) + getUrl().hashCode();
            hash = (37 * hash) + POS_FIELD_NUMBER;
            hash = (53 * hash) + getPos();
            hash = (37 * hash) + WEIGHT_FIELD_NUMBER;
            hash = (53 * hash) + getWeight();
            hash = (37 * hash) + STATUS_FIELD_NUMBER;
            hash = (53 * hash) + getStatus();
            hash = (37 * hash) + BOOKING_FIELD_NUMBER;
            hash = (53 * hash) + getBooking();
            hash = (37 * hash) + APPLOGO_FIELD_NUMBER;
            hash = (53 * hash) + getAppLogo().hashCode();
            hash = (37 * hash) + PCLOGO_FIELD_NUMBER;
            hash = (53 * hash) + getPcLogo().hashCode();
            hash = (37 * hash) + IOS_FIELD_NUMBER;
            hash = (53 * hash) + getIos();
            hash = (37 * hash) + ANDROID_FIELD_NUMBER;
            hash = (53 * hash) + getAndroid();
            hash = (37 * hash) + COUNTRYCODE_FIELD_NUMBER;
            hash = (53 * hash) + getCountryCode().hashCode();
            hash = (37 * hash) + LCID_FIELD_NUMBER;
            hash = (53 * hash) + getLcid();
            hash = (37 * hash) + GAMEID_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashLong(
                    getGameId());
            hash = (37 * hash) + ROOMLINEINFO_FIELD_NUMBER;
            hash = (53 * hash) + getRoomLineInfo().hashCode();
            hash = (37 * hash) + MSTREAMPKG_FIELD_NUMBER;
            hash = (53 * hash) + getMStreamPkg().hashCode();
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static NMHomePageBannerEntity parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static NMHomePageBannerEntity parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static NMHomePageBannerEntity parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static NMHomePageBannerEntity parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static NMHomePageBannerEntity parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static NMHomePageBannerEntity parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static NMHomePageBannerEntity parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static NMHomePageBannerEntity parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static NMHomePageBannerEntity parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static NMHomePageBannerEntity parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static NMHomePageBannerEntity parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static NMHomePageBannerEntity parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(NMHomePageBannerEntity prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public static NMHomePageBannerEntity getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<NMHomePageBannerEntity> parser() {
            return PARSER;
        }

        public Parser<NMHomePageBannerEntity> getParserForType() {
            return PARSER;
        }

        public NMHomePageBannerEntity getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements NMHomePageBannerEntityOrBuilder {
            private int id;
            private int type;
            private Object title = "";
            private Object article = "";
            private long anchorId;
            private Object anchorName = "";
            private long roomId;
            private int roomSort;
            private Object alise = "";
            private int clientType;
            private Object clientName = "";
            private long createTime;
            private Object effectiveEndDate = "";
            private Object effectiveEndTime = "";
            private Object effectiveStartDate = "";
            private Object effectiveStartTime = "";
            private long updateTime;
            private Object url = "";
            private int pos;
            private int weight;
            private int status;
            private int booking;
            private Object appLogo = "";
            private Object pcLogo = "";
            private int ios;
            private int android;
            private Object countryCode = "";
            private int lcid;
            private long gameId;
            private ByteString roomLineInfo = ByteString.EMPTY;
            private Object mStreamPkg = "";

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor
            getDescriptor() {
                return NimoHomePageBannerEntity.messageDescriptor;
            }

            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return NimoHomePageBannerEntity.fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                NMHomePageBannerEntity.class, NMHomePageBannerEntity.Builder.class);
            }

            private void maybeForceBuilderInitialization() {
                if (NimoHomePageBannerEntity.NMHomePageBannerEntity.alwaysUseFieldBuilders) {
                }
            }

            public Builder clear() {
                super.clear();
                id = 0;

                type = 0;

                title = "";

                article = "";

                anchorId = 0L;

                anchorName = "";

                roomId = 0L;

                roomSort = 0;

                alise = "";

                clientType = 0;

                clientName = "";

                createTime = 0L;

                effectiveEndDate = "";

                effectiveEndTime = "";

                effectiveStartDate = "";

                effectiveStartTime = "";

                updateTime = 0L;

                url = "";

                pos = 0;

                weight = 0;

                status = 0;

                booking = 0;

                appLogo = "";

                pcLogo = "";

                ios = 0;

                android = 0;

                countryCode = "";

                lcid = 0;

                gameId = 0L;

                roomLineInfo = ByteString.EMPTY;

                mStreamPkg = "";

                return this;
            }

            public Descriptors.Descriptor
            getDescriptorForType() {
                return NimoHomePageBannerEntity.messageDescriptor;
            }

            public NMHomePageBannerEntity getDefaultInstanceForType() {
                return NimoHomePageBannerEntity.NMHomePageBannerEntity.getDefaultInstance();
            }

            public NMHomePageBannerEntity build() {
                NMHomePageBannerEntity result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public NMHomePageBannerEntity buildPartial() {
                NMHomePageBannerEntity result = new NMHomePageBannerEntity(this);
                result.id_ = id;
                result.type_ = type;
                result.title_ = title;
                result.article_ = article;
                result.anchorId_ = anchorId;
                result.anchorName_ = anchorName;
                result.roomId_ = roomId;
                result.roomSort_ = roomSort;
                result.alise_ = alise;
                result.clientType_ = clientType;
                result.clientName_ = clientName;
                result.createTime_ = createTime;
                result.effectiveEndDate_ = effectiveEndDate;
                result.effectiveEndTime_ = effectiveEndTime;
                result.effectiveStartDate_ = effectiveStartDate;
                result.effectiveStartTime_ = effectiveStartTime;
                result.updateTime_ = updateTime;
                result.url_ = url;
                result.pos_ = pos;
                result.weight_ = weight;
                result.status_ = status;
                result.booking_ = booking;
                result.appLogo_ = appLogo;
                result.pcLogo_ = pcLogo;
                result.ios_ = ios;
                result.android_ = android;
                result.countryCode_ = countryCode;
                result.lcid_ = lcid;
                result.gameId_ = gameId;
                result.roomLineInfo_ = roomLineInfo;
                result.mStreamPkg_ = mStreamPkg;
                onBuilt();
                return result;
            }

            public Builder clone() {
                return super.clone();
            }

            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }

            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof NMHomePageBannerEntity) {
                    return mergeFrom((NMHomePageBannerEntity) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(NMHomePageBannerEntity other) {
                if (other == NimoHomePageBannerEntity.NMHomePageBannerEntity.getDefaultInstance()) {
                    return this;
                }
                if (other.getId() != 0) {
                    setId(other.getId());
                }
                if (other.getType() != 0) {
                    setType(other.getType());
                }
                if (!other.getTitle()
                        .isEmpty()) {
                    title = other.title_;
                    onChanged();
                }
                if (!other.getArticle()
                        .isEmpty()) {
                    article = other.article_;
                    onChanged();
                }
                if (other.getAnchorId() != 0L) {
                    setAnchorId(other.getAnchorId());
                }
                if (!other.getAnchorName()
                        .isEmpty()) {
                    anchorName = other.anchorName_;
                    onChanged();
                }
                if (other.getRoomId() != 0L) {
                    setRoomId(other.getRoomId());
                }
                if (other.getRoomSort() != 0) {
                    setRoomSort(other.getRoomSort());
                }
                if (!other.getAlise()
                        .isEmpty()) {
                    alise = other.alise_;
                    onChanged();
                }
                if (other.getClientType() != 0) {
                    setClientType(other.getClientType());
                }
                if (!other.getClientName()
                        .isEmpty()) {
                    clientName = other.clientName_;
                    onChanged();
                }
                if (other.getCreateTime() != 0L) {
                    setCreateTime(other.getCreateTime());
                }
                if (!other.getEffectiveEndDate()
                        .isEmpty()) {
                    effectiveEndDate = other.effectiveEndDate_;
                    onChanged();
                }
                if (!other.getEffectiveEndTime()
                        .isEmpty()) {
                    effectiveEndTime = other.effectiveEndTime_;
                    onChanged();
                }
                if (!other.getEffectiveStartDate()
                        .isEmpty()) {
                    effectiveStartDate = other.effectiveStartDate_;
                    onChanged();
                }
                if (!other.getEffectiveStartTime()
                        .isEmpty()) {
                    effectiveStartTime = other.effectiveStartTime_;
                    onChanged();
                }
                if (other.getUpdateTime() != 0L) {
                    setUpdateTime(other.getUpdateTime());
                }
                if (!other.getUrl()
                        .isEmpty()) {
                    url = other.url_;
                    onChanged();
                }
                if (other.getPos() != 0) {
                    setPos(other.getPos());
                }
                if (other.getWeight() != 0) {
                    setWeight(other.getWeight());
                }
                if (other.getStatus() != 0) {
                    setStatus(other.getStatus());
                }
                if (other.getBooking() != 0) {
                    setBooking(other.getBooking());
                }
                if (!other.getAppLogo()
                        .isEmpty()) {
                    appLogo = other.appLogo_;
                    onChanged();
                }
                if (!other.getPcLogo()
                        .isEmpty()) {
                    pcLogo = other.pcLogo_;
                    onChanged();
                }
                if (other.getIos() != 0) {
                    setIos(other.getIos());
                }
                if (other.getAndroid() != 0) {
                    setAndroid(other.getAndroid());
                }
                if (!other.getCountryCode()
                        .isEmpty()) {
                    countryCode = other.countryCode_;
                    onChanged();
                }
                if (other.getLcid() != 0) {
                    setLcid(other.getLcid());
                }
                if (other.getGameId() != 0L) {
                    setGameId(other.getGameId());
                }
                if (other.getRoomLineInfo() != ByteString.EMPTY) {
                    setRoomLineInfo(other.getRoomLineInfo());
                }
                if (!other.getMStreamPkg()
                        .isEmpty()) {
                    mStreamPkg = other.mStreamPkg_;
                    onChanged();
                }
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                NimoHomePageBannerEntity.NMHomePageBannerEntity parsedMessage = null;
                try {
                    parsedMessage = NimoHomePageBannerEntity.NMHomePageBannerEntity.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (NimoHomePageBannerEntity.NMHomePageBannerEntity) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * <code>int32 id = 1;</code>
             */
            public int getId() {
                return id;
            }

            /**
             * <code>int32 id = 1;</code>
             */
            public Builder setId(int value) {

                id = value;
                onChanged();
                return this;
            }

            /**
             * <code>int32 id = 1;</code>
             */
            public Builder clearId() {

                id = 0;
                onChanged();
                return this;
            }

            /**
             * <code>int32 type = 2;</code>
             */
            public int getType() {
                return type;
            }

            /**
             * <code>int32 type = 2;</code>
             */
            public Builder setType(int value) {

                type = value;
                onChanged();
                return this;
            }

            /**
             * <code>int32 type = 2;</code>
             */
            public Builder clearType() {

                type = 0;
                onChanged();
                return this;
            }

            /**
             * <code>string title = 3;</code>
             */
            public String getTitle() {
                Object ref = title;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    title = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string title = 3;</code>
             */
            public ByteString
            getTitleBytes() {
                Object ref = title;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    title = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string title = 3;</code>
             */
            public Builder setTitle(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                title = value;
                onChanged();
                return this;
            }

            /**
             * <code>string title = 3;</code>
             */
            public Builder clearTitle() {

                title = getDefaultInstance().getTitle();
                onChanged();
                return this;
            }

            /**
             * <code>string title = 3;</code>
             */
            public Builder setTitleBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                title = value;
                onChanged();
                return this;
            }

            /**
             * <code>string article = 4;</code>
             */
            public String getArticle() {
                Object ref = article;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    article = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string article = 4;</code>
             */
            public ByteString
            getArticleBytes() {
                Object ref = article;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    article = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string article = 4;</code>
             */
            public Builder setArticle(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                article = value;
                onChanged();
                return this;
            }

            /**
             * <code>string article = 4;</code>
             */
            public Builder clearArticle() {

                article = getDefaultInstance().getArticle();
                onChanged();
                return this;
            }

            /**
             * <code>string article = 4;</code>
             */
            public Builder setArticleBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                article = value;
                onChanged();
                return this;
            }

            /**
             * <code>int64 anchorId = 5;</code>
             */
            public long getAnchorId() {
                return anchorId;
            }

            /**
             * <code>int64 anchorId = 5;</code>
             */
            public Builder setAnchorId(long value) {

                anchorId = value;
                onChanged();
                return this;
            }

            /**
             * <code>int64 anchorId = 5;</code>
             */
            public Builder clearAnchorId() {

                anchorId = 0L;
                onChanged();
                return this;
            }

            /**
             * <code>string anchorName = 6;</code>
             */
            public String getAnchorName() {
                Object ref = anchorName;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    anchorName = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string anchorName = 6;</code>
             */
            public ByteString
            getAnchorNameBytes() {
                Object ref = anchorName;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    anchorName = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string anchorName = 6;</code>
             */
            public Builder setAnchorName(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                anchorName = value;
                onChanged();
                return this;
            }

            /**
             * <code>string anchorName = 6;</code>
             */
            public Builder clearAnchorName() {

                anchorName = getDefaultInstance().getAnchorName();
                onChanged();
                return this;
            }

            /**
             * <code>string anchorName = 6;</code>
             */
            public Builder setAnchorNameBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                anchorName = value;
                onChanged();
                return this;
            }

            /**
             * <code>int64 roomId = 7;</code>
             */
            public long getRoomId() {
                return roomId;
            }

            /**
             * <code>int64 roomId = 7;</code>
             */
            public Builder setRoomId(long value) {

                roomId = value;
                onChanged();
                return this;
            }

            /**
             * <code>int64 roomId = 7;</code>
             */
            public Builder clearRoomId() {

                roomId = 0L;
                onChanged();
                return this;
            }

            /**
             * <code>int32 roomSort = 8;</code>
             */
            public int getRoomSort() {
                return roomSort;
            }

            /**
             * <code>int32 roomSort = 8;</code>
             */
            public Builder setRoomSort(int value) {

                roomSort = value;
                onChanged();
                return this;
            }

            /**
             * <code>int32 roomSort = 8;</code>
             */
            public Builder clearRoomSort() {

                roomSort = 0;
                onChanged();
                return this;
            }

            /**
             * <code>string alise = 9;</code>
             */
            public String getAlise() {
                Object ref = alise;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    alise = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string alise = 9;</code>
             */
            public ByteString
            getAliseBytes() {
                Object ref = alise;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    alise = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string alise = 9;</code>
             */
            public Builder setAlise(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                alise = value;
                onChanged();
                return this;
            }

            /**
             * <code>string alise = 9;</code>
             */
            public Builder clearAlise() {

                alise = getDefaultInstance().getAlise();
                onChanged();
                return this;
            }

            /**
             * <code>string alise = 9;</code>
             */
            public Builder setAliseBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                alise = value;
                onChanged();
                return this;
            }

            /**
             * <code>int32 clientType = 10;</code>
             */
            public int getClientType() {
                return clientType;
            }

            /**
             * <code>int32 clientType = 10;</code>
             */
            public Builder setClientType(int value) {

                clientType = value;
                onChanged();
                return this;
            }

            /**
             * <code>int32 clientType = 10;</code>
             */
            public Builder clearClientType() {

                clientType = 0;
                onChanged();
                return this;
            }

            /**
             * <code>string clientName = 11;</code>
             */
            public String getClientName() {
                Object ref = clientName;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    clientName = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string clientName = 11;</code>
             */
            public ByteString
            getClientNameBytes() {
                Object ref = clientName;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    clientName = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string clientName = 11;</code>
             */
            public Builder setClientName(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                clientName = value;
                onChanged();
                return this;
            }

            /**
             * <code>string clientName = 11;</code>
             */
            public Builder clearClientName() {

                clientName = getDefaultInstance().getClientName();
                onChanged();
                return this;
            }

            /**
             * <code>string clientName = 11;</code>
             */
            public Builder setClientNameBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                clientName = value;
                onChanged();
                return this;
            }

            /**
             * <code>int64 createTime = 12;</code>
             */
            public long getCreateTime() {
                return createTime;
            }

            /**
             * <code>int64 createTime = 12;</code>
             */
            public Builder setCreateTime(long value) {

                createTime = value;
                onChanged();
                return this;
            }

            /**
             * <code>int64 createTime = 12;</code>
             */
            public Builder clearCreateTime() {

                createTime = 0L;
                onChanged();
                return this;
            }

            /**
             * <code>string effectiveEndDate = 13;</code>
             */
            public String getEffectiveEndDate() {
                Object ref = effectiveEndDate;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    effectiveEndDate = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string effectiveEndDate = 13;</code>
             */
            public ByteString
            getEffectiveEndDateBytes() {
                Object ref = effectiveEndDate;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    effectiveEndDate = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string effectiveEndDate = 13;</code>
             */
            public Builder setEffectiveEndDate(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                effectiveEndDate = value;
                onChanged();
                return this;
            }

            /**
             * <code>string effectiveEndDate = 13;</code>
             */
            public Builder clearEffectiveEndDate() {

                effectiveEndDate = getDefaultInstance().getEffectiveEndDate();
                onChanged();
                return this;
            }

            /**
             * <code>string effectiveEndDate = 13;</code>
             */
            public Builder setEffectiveEndDateBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                effectiveEndDate = value;
                onChanged();
                return this;
            }

            /**
             * <code>string effectiveEndTime = 14;</code>
             */
            public String getEffectiveEndTime() {
                Object ref = effectiveEndTime;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    effectiveEndTime = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string effectiveEndTime = 14;</code>
             */
            public ByteString
            getEffectiveEndTimeBytes() {
                Object ref = effectiveEndTime;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    effectiveEndTime = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string effectiveEndTime = 14;</code>
             */
            public Builder setEffectiveEndTime(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                effectiveEndTime = value;
                onChanged();
                return this;
            }

            /**
             * <code>string effectiveEndTime = 14;</code>
             */
            public Builder clearEffectiveEndTime() {

                effectiveEndTime = getDefaultInstance().getEffectiveEndTime();
                onChanged();
                return this;
            }

            /**
             * <code>string effectiveEndTime = 14;</code>
             */
            public Builder setEffectiveEndTimeBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                effectiveEndTime = value;
                onChanged();
                return this;
            }

            /**
             * <code>string effectiveStartDate = 15;</code>
             */
            public String getEffectiveStartDate() {
                Object ref = effectiveStartDate;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    effectiveStartDate = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string effectiveStartDate = 15;</code>
             */
            public ByteString
            getEffectiveStartDateBytes() {
                Object ref = effectiveStartDate;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    effectiveStartDate = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string effectiveStartDate = 15;</code>
             */
            public Builder setEffectiveStartDate(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                effectiveStartDate = value;
                onChanged();
                return this;
            }

            /**
             * <code>string effectiveStartDate = 15;</code>
             */
            public Builder clearEffectiveStartDate() {

                effectiveStartDate = getDefaultInstance().getEffectiveStartDate();
                onChanged();
                return this;
            }

            /**
             * <code>string effectiveStartDate = 15;</code>
             */
            public Builder setEffectiveStartDateBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                effectiveStartDate = value;
                onChanged();
                return this;
            }

            /**
             * <code>string effectiveStartTime = 16;</code>
             */
            public String getEffectiveStartTime() {
                Object ref = effectiveStartTime;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    effectiveStartTime = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string effectiveStartTime = 16;</code>
             */
            public ByteString
            getEffectiveStartTimeBytes() {
                Object ref = effectiveStartTime;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    effectiveStartTime = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string effectiveStartTime = 16;</code>
             */
            public Builder setEffectiveStartTime(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                effectiveStartTime = value;
                onChanged();
                return this;
            }

            /**
             * <code>string effectiveStartTime = 16;</code>
             */
            public Builder clearEffectiveStartTime() {

                effectiveStartTime = getDefaultInstance().getEffectiveStartTime();
                onChanged();
                return this;
            }

            /**
             * <code>string effectiveStartTime = 16;</code>
             */
            public Builder setEffectiveStartTimeBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                effectiveStartTime = value;
                onChanged();
                return this;
            }

            /**
             * <code>int64 updateTime = 17;</code>
             */
            public long getUpdateTime() {
                return updateTime;
            }

            /**
             * <code>int64 updateTime = 17;</code>
             */
            public Builder setUpdateTime(long value) {

                updateTime = value;
                onChanged();
                return this;
            }

            /**
             * <code>int64 updateTime = 17;</code>
             */
            public Builder clearUpdateTime() {

                updateTime = 0L;
                onChanged();
                return this;
            }

            /**
             * <code>string url = 18;</code>
             */
            public String getUrl() {
                Object ref = url;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    url = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string url = 18;</code>
             */
            public ByteString
            getUrlBytes() {
                Object ref = url;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    url = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string url = 18;</code>
             */
            public Builder setUrl(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                url = value;
                onChanged();
                return this;
            }

            /**
             * <code>string url = 18;</code>
             */
            public Builder clearUrl() {

                url = getDefaultInstance().getUrl();
                onChanged();
                return this;
            }

            /**
             * <code>string url = 18;</code>
             */
            public Builder setUrlBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                url = value;
                onChanged();
                return this;
            }

            /**
             * <code>int32 pos = 19;</code>
             */
            public int getPos() {
                return pos;
            }

            /**
             * <code>int32 pos = 19;</code>
             */
            public Builder setPos(int value) {

                pos = value;
                onChanged();
                return this;
            }

            /**
             * <code>int32 pos = 19;</code>
             */
            public Builder clearPos() {

                pos = 0;
                onChanged();
                return this;
            }

            /**
             * <code>int32 weight = 20;</code>
             */
            public int getWeight() {
                return weight;
            }

            /**
             * <code>int32 weight = 20;</code>
             */
            public Builder setWeight(int value) {

                weight = value;
                onChanged();
                return this;
            }

            /**
             * <code>int32 weight = 20;</code>
             */
            public Builder clearWeight() {

                weight = 0;
                onChanged();
                return this;
            }

            /**
             * <code>int32 status = 21;</code>
             */
            public int getStatus() {
                return status;
            }

            /**
             * <code>int32 status = 21;</code>
             */
            public Builder setStatus(int value) {

                status = value;
                onChanged();
                return this;
            }

            /**
             * <code>int32 status = 21;</code>
             */
            public Builder clearStatus() {

                status = 0;
                onChanged();
                return this;
            }

            /**
             * <code>int32 booking = 22;</code>
             */
            public int getBooking() {
                return booking;
            }

            /**
             * <code>int32 booking = 22;</code>
             */
            public Builder setBooking(int value) {

                booking = value;
                onChanged();
                return this;
            }

            /**
             * <code>int32 booking = 22;</code>
             */
            public Builder clearBooking() {

                booking = 0;
                onChanged();
                return this;
            }

            /**
             * <code>string appLogo = 23;</code>
             */
            public String getAppLogo() {
                Object ref = appLogo;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    appLogo = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string appLogo = 23;</code>
             */
            public ByteString
            getAppLogoBytes() {
                Object ref = appLogo;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    appLogo = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string appLogo = 23;</code>
             */
            public Builder setAppLogo(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                appLogo = value;
                onChanged();
                return this;
            }

            /**
             * <code>string appLogo = 23;</code>
             */
            public Builder clearAppLogo() {

                appLogo = getDefaultInstance().getAppLogo();
                onChanged();
                return this;
            }

            /**
             * <code>string appLogo = 23;</code>
             */
            public Builder setAppLogoBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                appLogo = value;
                onChanged();
                return this;
            }

            /**
             * <code>string pcLogo = 24;</code>
             */
            public String getPcLogo() {
                Object ref = pcLogo;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    pcLogo = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string pcLogo = 24;</code>
             */
            public ByteString
            getPcLogoBytes() {
                Object ref = pcLogo;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    pcLogo = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string pcLogo = 24;</code>
             */
            public Builder setPcLogo(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                pcLogo = value;
                onChanged();
                return this;
            }

            /**
             * <code>string pcLogo = 24;</code>
             */
            public Builder clearPcLogo() {

                pcLogo = getDefaultInstance().getPcLogo();
                onChanged();
                return this;
            }

            /**
             * <code>string pcLogo = 24;</code>
             */
            public Builder setPcLogoBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                pcLogo = value;
                onChanged();
                return this;
            }

            /**
             * <code>int32 ios = 25;</code>
             */
            public int getIos() {
                return ios;
            }

            /**
             * <code>int32 ios = 25;</code>
             */
            public Builder setIos(int value) {

                ios = value;
                onChanged();
                return this;
            }

            /**
             * <code>int32 ios = 25;</code>
             */
            public Builder clearIos() {

                ios = 0;
                onChanged();
                return this;
            }

            /**
             * <code>int32 android = 26;</code>
             */
            public int getAndroid() {
                return android;
            }

            /**
             * <code>int32 android = 26;</code>
             */
            public Builder setAndroid(int value) {

                android = value;
                onChanged();
                return this;
            }

            /**
             * <code>int32 android = 26;</code>
             */
            public Builder clearAndroid() {

                android = 0;
                onChanged();
                return this;
            }

            /**
             * <code>string countryCode = 27;</code>
             */
            public String getCountryCode() {
                Object ref = countryCode;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    countryCode = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string countryCode = 27;</code>
             */
            public ByteString
            getCountryCodeBytes() {
                Object ref = countryCode;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    countryCode = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string countryCode = 27;</code>
             */
            public Builder setCountryCode(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                countryCode = value;
                onChanged();
                return this;
            }

            /**
             * <code>string countryCode = 27;</code>
             */
            public Builder clearCountryCode() {

                countryCode = getDefaultInstance().getCountryCode();
                onChanged();
                return this;
            }

            /**
             * <code>string countryCode = 27;</code>
             */
            public Builder setCountryCodeBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                countryCode = value;
                onChanged();
                return this;
            }

            /**
             * <code>int32 lcid = 28;</code>
             */
            public int getLcid() {
                return lcid;
            }

            /**
             * <code>int32 lcid = 28;</code>
             */
            public Builder setLcid(int value) {

                lcid = value;
                onChanged();
                return this;
            }

            /**
             * <code>int32 lcid = 28;</code>
             */
            public Builder clearLcid() {

                lcid = 0;
                onChanged();
                return this;
            }

            /**
             * <code>int64 gameId = 29;</code>
             */
            public long getGameId() {
                return gameId;
            }

            /**
             * <code>int64 gameId = 29;</code>
             */
            public Builder setGameId(long value) {

                gameId = value;
                onChanged();
                return this;
            }

            /**
             * <code>int64 gameId = 29;</code>
             */
            public Builder clearGameId() {

                gameId = 0L;
                onChanged();
                return this;
            }

            /**
             * <code>bytes roomLineInfo = 30;</code>
             */
            public ByteString getRoomLineInfo() {
                return roomLineInfo;
            }

            /**
             * <code>bytes roomLineInfo = 30;</code>
             */
            public Builder setRoomLineInfo(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                roomLineInfo = value;
                onChanged();
                return this;
            }

            /**
             * <code>bytes roomLineInfo = 30;</code>
             */
            public Builder clearRoomLineInfo() {

                roomLineInfo = getDefaultInstance().getRoomLineInfo();
                onChanged();
                return this;
            }

            /**
             * <code>string mStreamPkg = 31;</code>
             */
            public String getMStreamPkg() {
                Object ref = mStreamPkg;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    mStreamPkg = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string mStreamPkg = 31;</code>
             */
            public ByteString
            getMStreamPkgBytes() {
                Object ref = mStreamPkg;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    mStreamPkg = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string mStreamPkg = 31;</code>
             */
            public Builder setMStreamPkg(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                mStreamPkg = value;
                onChanged();
                return this;
            }

            /**
             * <code>string mStreamPkg = 31;</code>
             */
            public Builder clearMStreamPkg() {

                mStreamPkg = getDefaultInstance().getMStreamPkg();
                onChanged();
                return this;
            }

            /**
             * <code>string mStreamPkg = 31;</code>
             */
            public Builder setMStreamPkgBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                mStreamPkg = value;
                onChanged();
                return this;
            }

            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.setUnknownFieldsProto3(unknownFields);
            }

            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

        }
    }

}
