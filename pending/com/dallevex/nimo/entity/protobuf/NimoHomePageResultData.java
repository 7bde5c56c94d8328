package com.dallevex.nimo.entity.protobuf;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NimoHomePageResultData {
   private static Descriptors.FileDescriptor fileDescriptor;
   private static final Descriptors.Descriptor internal_static_NMHomePageResultData_descriptor;
   private static final GeneratedMessageV3.FieldAccessorTable internal_static_NMHomePageResultData_fieldAccessorTable;

   // Builds the file descriptor from its serialized form and the descriptors it depends on.
   static {
      String[] descriptorData = new String[]{"\n\u001cNimoHomePageResultData.proto\u001a\u001cNimoHomePageBannerView.proto\u001a\u001cNimoHomePageGameDetail.proto\u001a%NimoHomePageRecommendModuleView.proto\"\u00c3\u0001\n\u0014NMHomePageResultData\u0012-\n\u000ebannerViewList\u0018\u0001 \u0003(\u000b2\u0015.NMHomePageBannerView\u0012-\n\u000egameDetailList\u0018\u0002 \u0003(\u000b2\u0015.NMHomePageGameDetail\u0012\f\n\u0004LCID\u0018\u0003 \u0001(\u0005\u0012?\n\u0017recommendModuleViewList\u0018\u0004 \u0003(\u000b2\u001e.NMHomePageRecommendModuleViewB>\n$com.dallevex.nimo.homepage.data.protobufB\u0016NimoHomePageResultDatab\u0006proto3"};
      Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
         public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
            NimoHomePageResultData.fileDescriptor = root;
            return null;
         }
      };
      Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[]{NimoHomePageBannerView.getDescriptor(), NimoHomePageGameDetail.getFileDescriptor(), NimoHomePageRecommendModuleView.getFileDescriptor()}, assigner);
      internal_static_NMHomePageResultData_descriptor = (Descriptors.Descriptor)getFileDescriptor().getMessageTypes().get(0);
      internal_static_NMHomePageResultData_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_NMHomePageResultData_descriptor, new String[]{"BannerViewList", "GameDetailList", "LCID", "RecommendModuleViewList"});
      NimoHomePageBannerView.getDescriptor();
      NimoHomePageGameDetail.getFileDescriptor();
      NimoHomePageRecommendModuleView.getFileDescriptor();
   }

   private NimoHomePageResultData() {
   }

   public static void registerAllExtensions(ExtensionRegistry registry) {
      registerAllExtensions((ExtensionRegistryLite)registry);
   }

   public static Descriptors.FileDescriptor getFileDescriptor() {
      return fileDescriptor;
   }

   public static void registerAllExtensions(ExtensionRegistryLite registry) {
   }

   public static final class NMHomePageResultData extends GeneratedMessageV3 implements NimoHomePageResultData.NMHomePageResultDataOrBuilder {
      private static final long serialVersionUID = 0L;
      private int bitField0_;
      public static final int BANNERVIEWLIST_FIELD_NUMBER = 1;
      private List<NimoHomePageBannerView.NMHomePageBannerView> bannerViewList_;
      public static final int GAMEDETAILLIST_FIELD_NUMBER = 2;
      private List<NimoHomePageGameDetail.NMHomePageGameDetail> gameDetailList_;
      public static final int LCID_FIELD_NUMBER = 3;
      private int lCID_;
      public static final int RECOMMENDMODULEVIEWLIST_FIELD_NUMBER = 4;
      private List<NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView> recommendModuleViewList_;
      private byte memoizedIsInitialized;
      private static final NimoHomePageResultData.NMHomePageResultData DEFAULT_INSTANCE = new NimoHomePageResultData.NMHomePageResultData();
      private static final Parser<NimoHomePageResultData.NMHomePageResultData> PARSER = new AbstractParser<NimoHomePageResultData.NMHomePageResultData>() {
         public NimoHomePageResultData.NMHomePageResultData parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new NimoHomePageResultData.NMHomePageResultData(input, extensionRegistry);
         }
      };

      private NMHomePageResultData(GeneratedMessageV3.Builder<?> builder) {
         super(builder);
         this.memoizedIsInitialized = -1;
      }

      private NMHomePageResultData() {
         this.memoizedIsInitialized = -1;
         this.bannerViewList_ = Collections.emptyList();
         this.gameDetailList_ = Collections.emptyList();
         this.lCID_ = 0;
         this.recommendModuleViewList_ = Collections.emptyList();
      }

      public final UnknownFieldSet getUnknownFields() {
         return this.unknownFields;
      }

      private NMHomePageResultData(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         this();
         if (extensionRegistry == null) {
            throw new NullPointerException();
         } else {
            int mutableBitField0 = 0;
            com.google.protobuf.UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();

            try {
               boolean done = false;

               while(!done) {
                  int tag = input.readTag();
                  switch(tag) {
                  case 0:
                     done = true;
                     break;
                  case 10:
                     if ((mutableBitField0 & 1) != 1) {
                        this.bannerViewList_ = new ArrayList<>();
                        mutableBitField0 |= 1;
                     }

                     this.bannerViewList_.add(input.readMessage(NimoHomePageBannerView.NMHomePageBannerView.parser(), extensionRegistry));
                     break;
                  case 18:
                     if ((mutableBitField0 & 2) != 2) {
                        this.gameDetailList_ = new ArrayList<>();
                        mutableBitField0 |= 2;
                     }

                     this.gameDetailList_.add(input.readMessage(NimoHomePageGameDetail.NMHomePageGameDetail.parser(), extensionRegistry));
                     break;
                  case 24:
                     this.lCID_ = input.readInt32();
                     break;
                  case 34:
                     if ((mutableBitField0 & 8) != 8) {
                        this.recommendModuleViewList_ = new ArrayList<>();
                        mutableBitField0 |= 8;
                     }

                     this.recommendModuleViewList_.add(input.readMessage(NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView.parser(), extensionRegistry));
                     break;
                  default:
                     if (!this.parseUnknownFieldProto3(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                        done = true;
                     }
                  }
               }
            } catch (InvalidProtocolBufferException e) {
               throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
               throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
               if ((mutableBitField0 & 1) == 1) {
                  this.bannerViewList_ = Collections.unmodifiableList(this.bannerViewList_);
               }

               if ((mutableBitField0 & 2) == 2) {
                  this.gameDetailList_ = Collections.unmodifiableList(this.gameDetailList_);
               }

               if ((mutableBitField0 & 8) == 8) {
                  this.recommendModuleViewList_ = Collections.unmodifiableList(this.recommendModuleViewList_);
               }

               this.unknownFields = unknownFieldsBuilder.build();
               this.makeExtensionsImmutable();
            }

         }
      }

      public static final Descriptors.Descriptor getDescriptor() {
         return NimoHomePageResultData.internal_static_NMHomePageResultData_descriptor;
      }

      protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
         return NimoHomePageResultData.internal_static_NMHomePageResultData_fieldAccessorTable.ensureFieldAccessorsInitialized(NimoHomePageResultData.NMHomePageResultData.class, NimoHomePageResultData.NMHomePageResultData.Builder.class);
      }

      public List<NimoHomePageBannerView.NMHomePageBannerView> getBannerViewListList() {
         return this.bannerViewList_;
      }

      public List<? extends NimoHomePageBannerView.NMHomePageBannerViewOrBuilder> getBannerViewListOrBuilderList() {
         return this.bannerViewList_;
      }

      public int getBannerViewListCount() {
         return this.bannerViewList_.size();
      }

      public NimoHomePageBannerView.NMHomePageBannerView getBannerViewList(int index) {
         return this.bannerViewList_.get(index);
      }

      public NimoHomePageBannerView.NMHomePageBannerViewOrBuilder getBannerViewListOrBuilder(int index) {
         return this.bannerViewList_.get(index);
      }

      public List<NimoHomePageGameDetail.NMHomePageGameDetail> getGameDetailListList() {
         return this.gameDetailList_;
      }

      public List<? extends NimoHomePageGameDetail.NMHomePageGameDetailOrBuilder> getGameDetailListOrBuilderList() {
         return this.gameDetailList_;
      }

      public int getGameDetailListCount() {
         return this.gameDetailList_.size();
      }

      public NimoHomePageGameDetail.NMHomePageGameDetail getGameDetailList(int index) {
         return this.gameDetailList_.get(index);
      }

      public NimoHomePageGameDetail.NMHomePageGameDetailOrBuilder getGameDetailListOrBuilder(int index) {
         return this.gameDetailList_.get(index);
      }

      public int getLCID() {
         return this.lCID_;
      }

      public List<NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView> getRecommendModuleViewListList() {
         return this.recommendModuleViewList_;
      }

      public List<? extends NimoHomePageRecommendModuleView.NMHomePageRecommendModuleViewOrBuilder> getRecommendModuleViewListOrBuilderList() {
         return this.recommendModuleViewList_;
      }

      public int getRecommendModuleViewListCount() {
         return this.recommendModuleViewList_.size();
      }

      public NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView getRecommendModuleViewList(int index) {
         return this.recommendModuleViewList_.get(index);
      }

      public NimoHomePageRecommendModuleView.NMHomePageRecommendModuleViewOrBuilder getRecommendModuleViewListOrBuilder(int index) {
         return this.recommendModuleViewList_.get(index);
      }

      public final boolean isInitialized() {
         byte isInitialized = this.memoizedIsInitialized;
         if (isInitialized == 1) {
            return true;
         } else if (isInitialized == 0) {
            return false;
         } else {
            this.memoizedIsInitialized = 1;
            return true;
         }
      }

      public void writeTo(CodedOutputStream output) throws IOException {
         for(int i = 0; i < this.bannerViewList_.size(); ++i) {
            output.writeMessage(1, this.bannerViewList_.get(i));
         }

         for(int i = 0; i < this.gameDetailList_.size(); ++i) {
            output.writeMessage(2, this.gameDetailList_.get(i));
         }

         if (this.lCID_ != 0) {
            output.writeInt32(3, this.lCID_);
         }

         for(int i = 0; i < this.recommendModuleViewList_.size(); ++i) {
            output.writeMessage(4, this.recommendModuleViewList_.get(i));
         }

         this.unknownFields.writeTo(output);
      }

      public int getSerializedSize() {
         int size = this.memoizedSize;
         if (size != -1) {
            return size;
         } else {
            size = 0;

            int i;
            for(i = 0; i < this.bannerViewList_.size(); ++i) {
               size += CodedOutputStream.computeMessageSize(1, this.bannerViewList_.get(i));
            }

            for(i = 0; i < this.gameDetailList_.size(); ++i) {
               size += CodedOutputStream.computeMessageSize(2, this.gameDetailList_.get(i));
            }

            if (this.lCID_ != 0) {
               size += CodedOutputStream.computeInt32Size(3, this.lCID_);
            }

            for(i = 0; i < this.recommendModuleViewList_.size(); ++i) {
               size += CodedOutputStream.computeMessageSize(4, this.recommendModuleViewList_.get(i));
            }

            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
         }
      }

      public boolean equals(Object obj) {
         if (obj == this) {
            return true;
         } else if (!(obj instanceof NimoHomePageResultData.NMHomePageResultData)) {
            return super.equals(obj);
         } else {
            NimoHomePageResultData.NMHomePageResultData other = (NimoHomePageResultData.NMHomePageResultData)obj;
            boolean result = true;
            result = result && this.getBannerViewListList().equals(other.getBannerViewListList());
            result = result && this.getGameDetailListList().equals(other.getGameDetailListList());
            result = result && this.getLCID() == other.getLCID();
            result = result && this.getRecommendModuleViewListList().equals(other.getRecommendModuleViewListList());
            result = result && this.unknownFields.equals(other.unknownFields);
            return result;
         }
      }

      public int hashCode() {
         if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
         } else {
            int hash = 779 + getDescriptor().hashCode();
            if (this.getBannerViewListCount() > 0) {
               hash = 37 * hash + 1;
               hash = 53 * hash + this.getBannerViewListList().hashCode();
            }

            if (this.getGameDetailListCount() > 0) {
               hash = 37 * hash + 2;
               hash = 53 * hash + this.getGameDetailListList().hashCode();
            }

            hash = 37 * hash + 3;
            hash = 53 * hash + this.getLCID();
            if (this.getRecommendModuleViewListCount() > 0) {
               hash = 37 * hash + 4;
               hash = 53 * hash + this.getRecommendModuleViewListList().hashCode();
            }

            hash = 29 * hash + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
         }
      }

      public static NimoHomePageResultData.NMHomePageResultData parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data);
      }

      public static NimoHomePageResultData.NMHomePageResultData parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data, extensionRegistry);
      }

      public static NimoHomePageResultData.NMHomePageResultData parseFrom(ByteString data) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data);
      }

      public static NimoHomePageResultData.NMHomePageResultData parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data, extensionRegistry);
      }

      public static NimoHomePageResultData.NMHomePageResultData parseFrom(byte[] data) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data);
      }

      public static NimoHomePageResultData.NMHomePageResultData parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data, extensionRegistry);
      }

      public static NimoHomePageResultData.NMHomePageResultData parseFrom(InputStream input) throws IOException {
         return GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static NimoHomePageResultData.NMHomePageResultData parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      public static NimoHomePageResultData.NMHomePageResultData parseDelimitedFrom(InputStream input) throws IOException {
         return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
      }

      public static NimoHomePageResultData.NMHomePageResultData parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
      }

      public static NimoHomePageResultData.NMHomePageResultData parseFrom(CodedInputStream input) throws IOException {
         return GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static NimoHomePageResultData.NMHomePageResultData parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      public NimoHomePageResultData.NMHomePageResultData.Builder newBuilderForType() {
         return newBuilder();
      }

      public static NimoHomePageResultData.NMHomePageResultData.Builder newBuilder() {
         return DEFAULT_INSTANCE.toBuilder();
      }

      public static NimoHomePageResultData.NMHomePageResultData.Builder newBuilder(NimoHomePageResultData.NMHomePageResultData prototype) {
         return DEFAULT_INSTANCE.toBuilder().mergeFromData(prototype);
      }

      public NimoHomePageResultData.NMHomePageResultData.Builder toBuilder() {
         return this == DEFAULT_INSTANCE ? new NimoHomePageResultData.NMHomePageResultData.Builder() : (new NimoHomePageResultData.NMHomePageResultData.Builder()).mergeFromData(this);
      }

      protected NimoHomePageResultData.NMHomePageResultData.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
         return new NimoHomePageResultData.NMHomePageResultData.Builder(parent);
      }

      public static NimoHomePageResultData.NMHomePageResultData getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      public static Parser<NimoHomePageResultData.NMHomePageResultData> parser() {
         return PARSER;
      }

      public Parser<NimoHomePageResultData.NMHomePageResultData> getParserForType() {
         return PARSER;
      }

      public NimoHomePageResultData.NMHomePageResultData getDefaultInstanceForType() {
         return DEFAULT_INSTANCE;
      }

      public static final class Builder extends GeneratedMessageV3.Builder<NimoHomePageResultData.NMHomePageResultData.Builder> implements NimoHomePageResultData.NMHomePageResultDataOrBuilder {
         private int bitField0_;
         private List<NimoHomePageBannerView.NMHomePageBannerView> bannerViewList_;
         private RepeatedFieldBuilderV3<NimoHomePageBannerView.NMHomePageBannerView, NimoHomePageBannerView.NMHomePageBannerView.Builder, NimoHomePageBannerView.NMHomePageBannerViewOrBuilder> bannerViewListBuilder_;
         private List<NimoHomePageGameDetail.NMHomePageGameDetail> gameDetailList_;
         private RepeatedFieldBuilderV3<NimoHomePageGameDetail.NMHomePageGameDetail, NimoHomePageGameDetail.NMHomePageGameDetail.Builder, NimoHomePageGameDetail.NMHomePageGameDetailOrBuilder> gameDetailListBuilder_;
         private int lCID_;
         private List<NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView> recommendModuleViewList_;
         private RepeatedFieldBuilderV3<NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView, NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView.Builder, NimoHomePageRecommendModuleView.NMHomePageRecommendModuleViewOrBuilder> recommendModuleViewListBuilder_;

         public static final Descriptors.Descriptor getDescriptor() {
            return NimoHomePageResultData.internal_static_NMHomePageResultData_descriptor;
         }

         protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return NimoHomePageResultData.internal_static_NMHomePageResultData_fieldAccessorTable.ensureFieldAccessorsInitialized(NimoHomePageResultData.NMHomePageResultData.class, NimoHomePageResultData.NMHomePageResultData.Builder.class);
         }

         private Builder() {
            this.bannerViewList_ = Collections.emptyList();
            this.gameDetailList_ = Collections.emptyList();
            this.recommendModuleViewList_ = Collections.emptyList();
            this.maybeForceBuilderInitialization();
         }

         private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.bannerViewList_ = Collections.emptyList();
            this.gameDetailList_ = Collections.emptyList();
            this.recommendModuleViewList_ = Collections.emptyList();
            this.maybeForceBuilderInitialization();
         }

         private void maybeForceBuilderInitialization() {
            if (NimoHomePageResultData.NMHomePageResultData.alwaysUseFieldBuilders) {
               this.getBannerViewListFieldBuilder();
               this.getGameDetailListFieldBuilder();
               this.getRecommendModuleViewListFieldBuilder();
            }

         }

         public NimoHomePageResultData.NMHomePageResultData.Builder clear() {
            super.clear();
            if (this.bannerViewListBuilder_ == null) {
               this.bannerViewList_ = Collections.emptyList();
               this.bitField0_ &= -2;
            } else {
               this.bannerViewListBuilder_.clear();
            }

            if (this.gameDetailListBuilder_ == null) {
               this.gameDetailList_ = Collections.emptyList();
               this.bitField0_ &= -3;
            } else {
               this.gameDetailListBuilder_.clear();
            }

            this.lCID_ = 0;
            if (this.recommendModuleViewListBuilder_ == null) {
               this.recommendModuleViewList_ = Collections.emptyList();
               this.bitField0_ &= -9;
            } else {
               this.recommendModuleViewListBuilder_.clear();
            }

            return this;
         }

         public Descriptors.Descriptor getDescriptorForType() {
            return NimoHomePageResultData.internal_static_NMHomePageResultData_descriptor;
         }

         public NimoHomePageResultData.NMHomePageResultData getDefaultInstanceForType() {
            return NimoHomePageResultData.NMHomePageResultData.getDefaultInstance();
         }

         public NimoHomePageResultData.NMHomePageResultData build() {
            NimoHomePageResultData.NMHomePageResultData result = this.buildPartial();
            if (!result.isInitialized()) {
               throw newUninitializedMessageException(result);
            } else {
               return result;
            }
         }

         public NimoHomePageResultData.NMHomePageResultData buildPartial() {
            NimoHomePageResultData.NMHomePageResultData result = new NimoHomePageResultData.NMHomePageResultData(this);
            int fromBitField0 = this.bitField0_;
            if (this.bannerViewListBuilder_ == null) {
               if ((fromBitField0 & 1) == 1) {
                  this.bannerViewList_ = Collections.unmodifiableList(this.bannerViewList_);
                  this.bitField0_ &= -2;
               }

               result.bannerViewList_ = this.bannerViewList_;
            } else {
               result.bannerViewList_ = this.bannerViewListBuilder_.build();
            }

            if (this.gameDetailListBuilder_ == null) {
               if ((this.bitField0_ & 2) == 2) {
                  this.gameDetailList_ = Collections.unmodifiableList(this.gameDetailList_);
                  this.bitField0_ &= -3;
               }

               result.gameDetailList_ = this.gameDetailList_;
            } else {
               result.gameDetailList_ = this.gameDetailListBuilder_.build();
            }

            result.lCID_ = this.lCID_;
            if (this.recommendModuleViewListBuilder_ == null) {
               if ((this.bitField0_ & 8) == 8) {
                  this.recommendModuleViewList_ = Collections.unmodifiableList(this.recommendModuleViewList_);
                  this.bitField0_ &= -9;
               }

               result.recommendModuleViewList_ = this.recommendModuleViewList_;
            } else {
               result.recommendModuleViewList_ = this.recommendModuleViewListBuilder_.build();
            }

            result.bitField0_ = 0;
            this.onBuilt();
            return result;
         }

         public NimoHomePageResultData.NMHomePageResultData.Builder clone() {
            return super.clone();
         }

         public NimoHomePageResultData.NMHomePageResultData.Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return super.setField(field, value);
         }

         public NimoHomePageResultData.NMHomePageResultData.Builder clearField(Descriptors.FieldDescriptor field) {
            return super.clearField(field);
         }

         public NimoHomePageResultData.NMHomePageResultData.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
         }

         public NimoHomePageResultData.NMHomePageResultData.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return super.setRepeatedField(field, index, value);
         }

         public NimoHomePageResultData.NMHomePageResultData.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
         }

         public NimoHomePageResultData.NMHomePageResultData.Builder mergeFrom(Message other) {
            if (other instanceof NimoHomePageResultData.NMHomePageResultData) {
               return this.mergeFromData((NimoHomePageResultData.NMHomePageResultData)other);
            } else {
               super.mergeFrom(other);
               return this;
            }
         }

         public NimoHomePageResultData.NMHomePageResultData.Builder mergeFromData(NimoHomePageResultData.NMHomePageResultData other) {
            if (other == NimoHomePageResultData.NMHomePageResultData.getDefaultInstance()) {
               return this;
            } else {
               if (this.bannerViewListBuilder_ == null) {
                  if (!other.bannerViewList_.isEmpty()) {
                     if (this.bannerViewList_.isEmpty()) {
                        this.bannerViewList_ = other.bannerViewList_;
                        this.bitField0_ &= -2;
                     } else {
                        this.ensureBannerViewListIsMutable();
                        this.bannerViewList_.addAll(other.bannerViewList_);
                     }

                     this.onChanged();
                  }
               } else if (!other.bannerViewList_.isEmpty()) {
                  if (this.bannerViewListBuilder_.isEmpty()) {
                     this.bannerViewListBuilder_.dispose();
                     this.bannerViewListBuilder_ = null;
                     this.bannerViewList_ = other.bannerViewList_;
                     this.bitField0_ &= -2;
                     this.bannerViewListBuilder_ = NimoHomePageResultData.NMHomePageResultData.alwaysUseFieldBuilders ? this.getBannerViewListFieldBuilder() : null;
                  } else {
                     this.bannerViewListBuilder_.addAllMessages(other.bannerViewList_);
                  }
               }

               if (this.gameDetailListBuilder_ == null) {
                  if (!other.gameDetailList_.isEmpty()) {
                     if (this.gameDetailList_.isEmpty()) {
                        this.gameDetailList_ = other.gameDetailList_;
                        this.bitField0_ &= -3;
                     } else {
                        this.ensureGameDetailListIsMutable();
                        this.gameDetailList_.addAll(other.gameDetailList_);
                     }

                     this.onChanged();
                  }
               } else if (!other.gameDetailList_.isEmpty()) {
                  if (this.gameDetailListBuilder_.isEmpty()) {
                     this.gameDetailListBuilder_.dispose();
                     this.gameDetailListBuilder_ = null;
                     this.gameDetailList_ = other.gameDetailList_;
                     this.bitField0_ &= -3;
                     this.gameDetailListBuilder_ = NimoHomePageResultData.NMHomePageResultData.alwaysUseFieldBuilders ? this.getGameDetailListFieldBuilder() : null;
                  } else {
                     this.gameDetailListBuilder_.addAllMessages(other.gameDetailList_);
                  }
               }

               if (other.getLCID() != 0) {
                  this.setLCID(other.getLCID());
               }

               if (this.recommendModuleViewListBuilder_ == null) {
                  if (!other.recommendModuleViewList_.isEmpty()) {
                     if (this.recommendModuleViewList_.isEmpty()) {
                        this.recommendModuleViewList_ = other.recommendModuleViewList_;
                        this.bitField0_ &= -9;
                     } else {
                        this.ensureRecommendModuleViewListIsMutable();
                        this.recommendModuleViewList_.addAll(other.recommendModuleViewList_);
                     }

                     this.onChanged();
                  }
               } else if (!other.recommendModuleViewList_.isEmpty()) {
                  if (this.recommendModuleViewListBuilder_.isEmpty()) {
                     this.recommendModuleViewListBuilder_.dispose();
                     this.recommendModuleViewListBuilder_ = null;
                     this.recommendModuleViewList_ = other.recommendModuleViewList_;
                     this.bitField0_ &= -9;
                     this.recommendModuleViewListBuilder_ = NimoHomePageResultData.NMHomePageResultData.alwaysUseFieldBuilders ? this.getRecommendModuleViewListFieldBuilder() : null;
                  } else {
                     this.recommendModuleViewListBuilder_.addAllMessages(other.recommendModuleViewList_);
                  }
               }

               this.mergeUnknownFields(other.unknownFields);
               this.onChanged();
               return this;
            }
         }

         public NimoHomePageResultData.NMHomePageResultData.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            NimoHomePageResultData.NMHomePageResultData parsedMessage = null;

            try {
               parsedMessage = NimoHomePageResultData.NMHomePageResultData.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
               parsedMessage = (NimoHomePageResultData.NMHomePageResultData)e.getUnfinishedMessage();
               throw e.unwrapIOException();
            } finally {
               if (parsedMessage != null) {
                  this.mergeFromData(parsedMessage);
               }

            }

            return this;
         }

         private void ensureBannerViewListIsMutable() {
            if ((this.bitField0_ & 1) != 1) {
               this.bannerViewList_ = new ArrayList<>(this.bannerViewList_);
               this.bitField0_ |= 1;
            }

         }

         public List<NimoHomePageBannerView.NMHomePageBannerView> getBannerViewListList() {
            return this.bannerViewListBuilder_ == null ? Collections.unmodifiableList(this.bannerViewList_) : this.bannerViewListBuilder_.getMessageList();
         }

         public int getBannerViewListCount() {
            return this.bannerViewListBuilder_ == null ? this.bannerViewList_.size() : this.bannerViewListBuilder_.getCount();
         }

         public NimoHomePageBannerView.NMHomePageBannerView getBannerViewList(int index) {
            return this.bannerViewListBuilder_ == null ? this.bannerViewList_.get(index) : this.bannerViewListBuilder_.getMessage(index);
         }

         public NimoHomePageResultData.NMHomePageResultData.Builder setBannerViewList(int index, NimoHomePageBannerView.NMHomePageBannerView value) {
            if (this.bannerViewListBuilder_ == null) {
               if (value == null) {
                  throw new NullPointerException();
               }

               this.ensureBannerViewListIsMutable();
               this.bannerViewList_.set(index, value);
               this.onChanged();
            } else {
               this.bannerViewListBuilder_.setMessage(index, value);
            }

            return this;
         }

         public NimoHomePageResultData.NMHomePageResultData.Builder setBannerViewList(int index, NimoHomePageBannerView.NMHomePageBannerView.Builder builderForValue) {
            if (this.bannerViewListBuilder_ == null) {
               this.ensureBannerViewListIsMutable();
               this.bannerViewList_.set(index, builderForValue.build());
               this.onChanged();
            } else {
               this.bannerViewListBuilder_.setMessage(index, builderForValue.build());
            }

            return this;
         }

         public NimoHomePageResultData.NMHomePageResultData.Builder addBannerViewList(NimoHomePageBannerView.NMHomePageBannerView value) {
            if (this.bannerViewListBuilder_ == null) {
               if (value == null) {
                  throw new NullPointerException();
               }

               this.ensureBannerViewListIsMutable();
               this.bannerViewList_.add(value);
               this.onChanged();
            } else {
               this.bannerViewListBuilder_.addMessage(value);
            }

            return this;
         }

         public NimoHomePageResultData.NMHomePageResultData.Builder addBannerViewList(int index, NimoHomePageBannerView.NMHomePageBannerView value) {
            if (this.bannerViewListBuilder_ == null) {
               if (value == null) {
                  throw new NullPointerException();
               }

               this.ensureBannerViewListIsMutable();
               this.bannerViewList_.add(index, value);
               this.onChanged();
            } else {
               this.bannerViewListBuilder_.addMessage(index, value);
            }

            return this;
         }

         public NimoHomePageResultData.NMHomePageResultData.Builder addBannerViewList(NimoHomePageBannerView.NMHomePageBannerView.Builder builderForValue) {
            if (this.bannerViewListBuilder_ == null) {
               this.ensureBannerViewListIsMutable();
               this.bannerViewList_.add(builderForValue.build());
               this.onChanged();
            } else {
               this.bannerViewListBuilder_.addMessage(builderForValue.build());
            }

            return this;
         }

         public NimoHomePageResultData.NMHomePageResultData.Builder addBannerViewList(int index, NimoHomePageBannerView.NMHomePageBannerView.Builder builderForValue) {
            if (this.bannerViewListBuilder_ == null) {
               this.ensureBannerViewListIsMutable();
               this.bannerViewList_.add(index, builderForValue.build());
               this.onChanged();
            } else {
               this.bannerViewListBuilder_.addMessage(index, builderForValue.build());
            }

            return this;
         }

         public NimoHomePageResultData.NMHomePageResultData.Builder addAllBannerViewList(Iterable<? extends NimoHomePageBannerView.NMHomePageBannerView> values) {
            if (this.bannerViewListBuilder_ == null) {
               this.ensureBannerViewListIsMutable();
               AbstractMessageLite.Builder.addAll(values, this.bannerViewList_);
               this.onChanged();
            } else {
               this.bannerViewListBuilder_.addAllMessages(values);
            }

            return this;
         }

         public NimoHomePageResultData.NMHomePageResultData.Builder clearBannerViewList() {
            if (this.bannerViewListBuilder_ == null) {
               this.bannerViewList_ = Collections.emptyList();
               this.bitField0_ &= -2;
               this.onChanged();
            } else {
               this.bannerViewListBuilder_.clear();
            }

            return this;
         }

         public NimoHomePageResultData.NMHomePageResultData.Builder removeBannerViewList(int index) {
            if (this.bannerViewListBuilder_ == null) {
               this.ensureBannerViewListIsMutable();
               this.bannerViewList_.remove(index);
               this.onChanged();
            } else {
               this.bannerViewListBuilder_.remove(index);
            }

            return this;
         }

         public NimoHomePageBannerView.NMHomePageBannerView.Builder getBannerViewListBuilder(int index) {
            return (NimoHomePageBannerView.NMHomePageBannerView.Builder)this.getBannerViewListFieldBuilder().getBuilder(index);
         }

         public NimoHomePageBannerView.NMHomePageBannerViewOrBuilder getBannerViewListOrBuilder(int index) {
            return this.bannerViewListBuilder_ == null ? this.bannerViewList_.get(index) : this.bannerViewListBuilder_.getMessageOrBuilder(index);
         }

         public List<? extends NimoHomePageBannerView.NMHomePageBannerViewOrBuilder> getBannerViewListOrBuilderList() {
            return this.bannerViewListBuilder_ != null ? this.bannerViewListBuilder_.getMessageOrBuilderList() : Collections.unmodifiableList(this.bannerViewList_);
         }

         public NimoHomePageBannerView.NMHomePageBannerView.Builder addBannerViewListBuilder() {
            return (NimoHomePageBannerView.NMHomePageBannerView.Builder)this.getBannerViewListFieldBuilder().addBuilder(NimoHomePageBannerView.NMHomePageBannerView.getDefaultInstance());
         }

         public NimoHomePageBannerView.NMHomePageBannerView.Builder addBannerViewListBuilder(int index) {
            return (NimoHomePageBannerView.NMHomePageBannerView.Builder)this.getBannerViewListFieldBuilder().addBuilder(index, NimoHomePageBannerView.NMHomePageBannerView.getDefaultInstance());
         }

         public List<NimoHomePageBannerView.NMHomePageBannerView.Builder> getBannerViewListBuilderList() {
            return this.getBannerViewListFieldBuilder().getBuilderList();
         }

         private RepeatedFieldBuilderV3<NimoHomePageBannerView.NMHomePageBannerView, NimoHomePageBannerView.NMHomePageBannerView.Builder, NimoHomePageBannerView.NMHomePageBannerViewOrBuilder> getBannerViewListFieldBuilder() {
            if (this.bannerViewListBuilder_ == null) {
               this.bannerViewListBuilder_ = new RepeatedFieldBuilderV3<>(this.bannerViewList_, (this.bitField0_ & 1) == 1, this.getParentForChildren(), this.isClean());
               this.bannerViewList_ = null;
            }

            return this.bannerViewListBuilder_;
         }

         private void ensureGameDetailListIsMutable() {
            if ((this.bitField0_ & 2) != 2) {
               this.gameDetailList_ = new ArrayList<>(this.gameDetailList_);
               this.bitField0_ |= 2;
            }

         }

         public List<NimoHomePageGameDetail.NMHomePageGameDetail> getGameDetailListList() {
            return this.gameDetailListBuilder_ == null ? Collections.unmodifiableList(this.gameDetailList_) : this.gameDetailListBuilder_.getMessageList();
         }

         public int getGameDetailListCount() {
            return this.gameDetailListBuilder_ == null ? this.gameDetailList_.size() : this.gameDetailListBuilder_.getCount();
         }

         public NimoHomePageGameDetail.NMHomePageGameDetail getGameDetailList(int index) {
            return this.gameDetailListBuilder_ == null ? this.gameDetailList_.get(index) : this.gameDetailListBuilder_.getMessage(index);
         }

         public NimoHomePageResultData.NMHomePageResultData.Builder setGameDetailList(int index, NimoHomePageGameDetail.NMHomePageGameDetail value) {
            if (this.gameDetailListBuilder_ == null) {
               if (value == null) {
                  throw new NullPointerException();
               }

               this.ensureGameDetailListIsMutable();
               this.gameDetailList_.set(index, value);
               this.onChanged();
            } else {
               this.gameDetailListBuilder_.setMessage(index, value);
            }

            return this;
         }

         public NimoHomePageResultData.NMHomePageResultData.Builder setGameDetailList(int index, NimoHomePageGameDetail.NMHomePageGameDetail.Builder builderForValue) {
            if (this.gameDetailListBuilder_ == null) {
               this.ensureGameDetailListIsMutable();
               this.gameDetailList_.set(index, builderForValue.build());
               this.onChanged();
            } else {
               this.gameDetailListBuilder_.setMessage(index, builderForValue.build());
            }

            return this;
         }

         public NimoHomePageResultData.NMHomePageResultData.Builder addGameDetailList(NimoHomePageGameDetail.NMHomePageGameDetail value) {
            if (this.gameDetailListBuilder_ == null) {
               if (value == null) {
                  throw new NullPointerException();
               }

               this.ensureGameDetailListIsMutable();
               this.gameDetailList_.add(value);
               this.onChanged();
            } else {
               this.gameDetailListBuilder_.addMessage(value);
            }

            return this;
         }

         public NimoHomePageResultData.NMHomePageResultData.Builder addGameDetailList(int index, NimoHomePageGameDetail.NMHomePageGameDetail value) {
            if (this.gameDetailListBuilder_ == null) {
               if (value == null) {
                  throw new NullPointerException();
               }

               this.ensureGameDetailListIsMutable();
               this.gameDetailList_.add(index, value);
               this.onChanged();
            } else {
               this.gameDetailListBuilder_.addMessage(index, value);
            }

            return this;
         }

         public NimoHomePageResultData.NMHomePageResultData.Builder addGameDetailList(NimoHomePageGameDetail.NMHomePageGameDetail.Builder builderForValue) {
            if (this.gameDetailListBuilder_ == null) {
               this.ensureGameDetailListIsMutable();
               this.gameDetailList_.add(builderForValue.build());
               this.onChanged();
            } else {
               this.gameDetailListBuilder_.addMessage(builderForValue.build());
            }

            return this;
         }

         public NimoHomePageResultData.NMHomePageResultData.Builder addGameDetailList(int index, NimoHomePageGameDetail.NMHomePageGameDetail.Builder builderForValue) {
            if (this.gameDetailListBuilder_ == null) {
               this.ensureGameDetailListIsMutable();
               this.gameDetailList_.add(index, builderForValue.build());
               this.onChanged();
            } else {
               this.gameDetailListBuilder_.addMessage(index, builderForValue.build());
            }

            return this;
         }

         public NimoHomePageResultData.NMHomePageResultData.Builder addAllGameDetailList(Iterable<? extends NimoHomePageGameDetail.NMHomePageGameDetail> values) {
            if (this.gameDetailListBuilder_ == null) {
               this.ensureGameDetailListIsMutable();
               AbstractMessageLite.Builder.addAll(values, this.gameDetailList_);
               this.onChanged();
            } else {
               this.gameDetailListBuilder_.addAllMessages(values);
            }

            return this;
         }

         public NimoHomePageResultData.NMHomePageResultData.Builder clearGameDetailList() {
            if (this.gameDetailListBuilder_ == null) {
               this.gameDetailList_ = Collections.emptyList();
               this.bitField0_ &= -3;
               this.onChanged();
            } else {
               this.gameDetailListBuilder_.clear();
            }

            return this;
         }

         public NimoHomePageResultData.NMHomePageResultData.Builder removeGameDetailList(int index) {
            if (this.gameDetailListBuilder_ == null) {
               this.ensureGameDetailListIsMutable();
               this.gameDetailList_.remove(index);
               this.onChanged();
            } else {
               this.gameDetailListBuilder_.remove(index);
            }

            return this;
         }

         public NimoHomePageGameDetail.NMHomePageGameDetail.Builder getGameDetailListBuilder(int index) {
            return (NimoHomePageGameDetail.NMHomePageGameDetail.Builder)this.getGameDetailListFieldBuilder().getBuilder(index);
         }

         public NimoHomePageGameDetail.NMHomePageGameDetailOrBuilder getGameDetailListOrBuilder(int index) {
            return this.gameDetailListBuilder_ == null ? this.gameDetailList_.get(index) : this.gameDetailListBuilder_.getMessageOrBuilder(index);
         }

         public List<? extends NimoHomePageGameDetail.NMHomePageGameDetailOrBuilder> getGameDetailListOrBuilderList() {
            return this.gameDetailListBuilder_ != null ? this.gameDetailListBuilder_.getMessageOrBuilderList() : Collections.unmodifiableList(this.gameDetailList_);
         }

         public NimoHomePageGameDetail.NMHomePageGameDetail.Builder addGameDetailListBuilder() {
            return (NimoHomePageGameDetail.NMHomePageGameDetail.Builder)this.getGameDetailListFieldBuilder().addBuilder(NimoHomePageGameDetail.NMHomePageGameDetail.getDefaultInstance());
         }

         public NimoHomePageGameDetail.NMHomePageGameDetail.Builder addGameDetailListBuilder(int index) {
            return (NimoHomePageGameDetail.NMHomePageGameDetail.Builder)this.getGameDetailListFieldBuilder().addBuilder(index, NimoHomePageGameDetail.NMHomePageGameDetail.getDefaultInstance());
         }

         public List<NimoHomePageGameDetail.NMHomePageGameDetail.Builder> getGameDetailListBuilderList() {
            return this.getGameDetailListFieldBuilder().getBuilderList();
         }

         private RepeatedFieldBuilderV3<NimoHomePageGameDetail.NMHomePageGameDetail, NimoHomePageGameDetail.NMHomePageGameDetail.Builder, NimoHomePageGameDetail.NMHomePageGameDetailOrBuilder> getGameDetailListFieldBuilder() {
            if (this.gameDetailListBuilder_ == null) {
               this.gameDetailListBuilder_ = new RepeatedFieldBuilderV3<>(this.gameDetailList_, (this.bitField0_ & 2) == 2, this.getParentForChildren(), this.isClean());
               this.gameDetailList_ = null;
            }

            return this.gameDetailListBuilder_;
         }

         public int getLCID() {
            return this.lCID_;
         }

         public NimoHomePageResultData.NMHomePageResultData.Builder setLCID(int value) {
            this.lCID_ = value;
            this.onChanged();
            return this;
         }

         public NimoHomePageResultData.NMHomePageResultData.Builder clearLCID() {
            this.lCID_ = 0;
            this.onChanged();
            return this;
         }

         private void ensureRecommendModuleViewListIsMutable() {
            if ((this.bitField0_ & 8) != 8) {
               this.recommendModuleViewList_ = new ArrayList<>(this.recommendModuleViewList_);
               this.bitField0_ |= 8;
            }

         }

         public List<NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView> getRecommendModuleViewListList() {
            return this.recommendModuleViewListBuilder_ == null ? Collections.unmodifiableList(this.recommendModuleViewList_) : this.recommendModuleViewListBuilder_.getMessageList();
         }

         public int getRecommendModuleViewListCount() {
            return this.recommendModuleViewListBuilder_ == null ? this.recommendModuleViewList_.size() : this.recommendModuleViewListBuilder_.getCount();
         }

         public NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView getRecommendModuleViewList(int index) {
            return this.recommendModuleViewListBuilder_ == null ? this.recommendModuleViewList_.get(index) : this.recommendModuleViewListBuilder_.getMessage(index);
         }

         public NimoHomePageResultData.NMHomePageResultData.Builder setRecommendModuleViewList(int index, NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView value) {
            if (this.recommendModuleViewListBuilder_ == null) {
               if (value == null) {
                  throw new NullPointerException();
               }

               this.ensureRecommendModuleViewListIsMutable();
               this.recommendModuleViewList_.set(index, value);
               this.onChanged();
            } else {
               this.recommendModuleViewListBuilder_.setMessage(index, value);
            }

            return this;
         }

         public NimoHomePageResultData.NMHomePageResultData.Builder setRecommendModuleViewList(int index, NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView.Builder builderForValue) {
            if (this.recommendModuleViewListBuilder_ == null) {
               this.ensureRecommendModuleViewListIsMutable();
               this.recommendModuleViewList_.set(index, builderForValue.build());
               this.onChanged();
            } else {
               this.recommendModuleViewListBuilder_.setMessage(index, builderForValue.build());
            }

            return this;
         }

         public NimoHomePageResultData.NMHomePageResultData.Builder addRecommendModuleViewList(NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView value) {
            if (this.recommendModuleViewListBuilder_ == null) {
               if (value == null) {
                  throw new NullPointerException();
               }

               this.ensureRecommendModuleViewListIsMutable();
               this.recommendModuleViewList_.add(value);
               this.onChanged();
            } else {
               this.recommendModuleViewListBuilder_.addMessage(value);
            }

            return this;
         }

         public NimoHomePageResultData.NMHomePageResultData.Builder addRecommendModuleViewList(int index, NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView value) {
            if (this.recommendModuleViewListBuilder_ == null) {
               if (value == null) {
                  throw new NullPointerException();
               }

               this.ensureRecommendModuleViewListIsMutable();
               this.recommendModuleViewList_.add(index, value);
               this.onChanged();
            } else {
               this.recommendModuleViewListBuilder_.addMessage(index, value);
            }

            return this;
         }

         public NimoHomePageResultData.NMHomePageResultData.Builder addRecommendModuleViewList(NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView.Builder builderForValue) {
            if (this.recommendModuleViewListBuilder_ == null) {
               this.ensureRecommendModuleViewListIsMutable();
               this.recommendModuleViewList_.add(builderForValue.build());
               this.onChanged();
            } else {
               this.recommendModuleViewListBuilder_.addMessage(builderForValue.build());
            }

            return this;
         }

         public NimoHomePageResultData.NMHomePageResultData.Builder addRecommendModuleViewList(int index, NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView.Builder builderForValue) {
            if (this.recommendModuleViewListBuilder_ == null) {
               this.ensureRecommendModuleViewListIsMutable();
               this.recommendModuleViewList_.add(index, builderForValue.build());
               this.onChanged();
            } else {
               this.recommendModuleViewListBuilder_.addMessage(index, builderForValue.build());
            }

            return this;
         }

         public NimoHomePageResultData.NMHomePageResultData.Builder addAllRecommendModuleViewList(Iterable<? extends NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView> values) {
            if (this.recommendModuleViewListBuilder_ == null) {
               this.ensureRecommendModuleViewListIsMutable();
               AbstractMessageLite.Builder.addAll(values, this.recommendModuleViewList_);
               this.onChanged();
            } else {
               this.recommendModuleViewListBuilder_.addAllMessages(values);
            }

            return this;
         }

         public NimoHomePageResultData.NMHomePageResultData.Builder clearRecommendModuleViewList() {
            if (this.recommendModuleViewListBuilder_ == null) {
               this.recommendModuleViewList_ = Collections.emptyList();
               this.bitField0_ &= -9;
               this.onChanged();
            } else {
               this.recommendModuleViewListBuilder_.clear();
            }

            return this;
         }

         public NimoHomePageResultData.NMHomePageResultData.Builder removeRecommendModuleViewList(int index) {
            if (this.recommendModuleViewListBuilder_ == null) {
               this.ensureRecommendModuleViewListIsMutable();
               this.recommendModuleViewList_.remove(index);
               this.onChanged();
            } else {
               this.recommendModuleViewListBuilder_.remove(index);
            }

            return this;
         }

         public NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView.Builder getRecommendModuleViewListBuilder(int index) {
            return (NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView.Builder)this.getRecommendModuleViewListFieldBuilder().getBuilder(index);
         }

         public NimoHomePageRecommendModuleView.NMHomePageRecommendModuleViewOrBuilder getRecommendModuleViewListOrBuilder(int index) {
            return this.recommendModuleViewListBuilder_ == null ? this.recommendModuleViewList_.get(index) : this.recommendModuleViewListBuilder_.getMessageOrBuilder(index);
         }

         public List<? extends NimoHomePageRecommendModuleView.NMHomePageRecommendModuleViewOrBuilder> getRecommendModuleViewListOrBuilderList() {
            return this.recommendModuleViewListBuilder_ != null ? this.recommendModuleViewListBuilder_.getMessageOrBuilderList() : Collections.unmodifiableList(this.recommendModuleViewList_);
         }

         public NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView.Builder addRecommendModuleViewListBuilder() {
            return (NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView.Builder)this.getRecommendModuleViewListFieldBuilder().addBuilder(NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView.getDefaultInstance());
         }

         public NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView.Builder addRecommendModuleViewListBuilder(int index) {
            return (NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView.Builder)this.getRecommendModuleViewListFieldBuilder().addBuilder(index, NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView.getDefaultInstance());
         }

         public List<NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView.Builder> getRecommendModuleViewListBuilderList() {
            return this.getRecommendModuleViewListFieldBuilder().getBuilderList();
         }

         private RepeatedFieldBuilderV3<NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView, NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView.Builder, NimoHomePageRecommendModuleView.NMHomePageRecommendModuleViewOrBuilder> getRecommendModuleViewListFieldBuilder() {
            if (this.recommendModuleViewListBuilder_ == null) {
               this.recommendModuleViewListBuilder_ = new RepeatedFieldBuilderV3<>(this.recommendModuleViewList_, (this.bitField0_ & 8) == 8, this.getParentForChildren(), this.isClean());
               this.recommendModuleViewList_ = null;
            }

            return this.recommendModuleViewListBuilder_;
         }

         public final NimoHomePageResultData.NMHomePageResultData.Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return super.setUnknownFieldsProto3(unknownFields);
         }

         public final NimoHomePageResultData.NMHomePageResultData.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
         }

         public final boolean isInitialized() {
            return true;
         }
      }
   }

   public interface NMHomePageResultDataOrBuilder extends MessageOrBuilder {
      List<NimoHomePageBannerView.NMHomePageBannerView> getBannerViewListList();

      NimoHomePageBannerView.NMHomePageBannerView getBannerViewList(int index);

      int getBannerViewListCount();

      List<? extends NimoHomePageBannerView.NMHomePageBannerViewOrBuilder> getBannerViewListOrBuilderList();

      NimoHomePageBannerView.NMHomePageBannerViewOrBuilder getBannerViewListOrBuilder(int index);

      List<NimoHomePageGameDetail.NMHomePageGameDetail> getGameDetailListList();

      NimoHomePageGameDetail.NMHomePageGameDetail getGameDetailList(int index);

      int getGameDetailListCount();

      List<? extends NimoHomePageGameDetail.NMHomePageGameDetailOrBuilder> getGameDetailListOrBuilderList();

      NimoHomePageGameDetail.NMHomePageGameDetailOrBuilder getGameDetailListOrBuilder(int index);

      int getLCID();

      List<NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView> getRecommendModuleViewListList();

      NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView getRecommendModuleViewList(int index);

      int getRecommendModuleViewListCount();

      List<? extends NimoHomePageRecommendModuleView.NMHomePageRecommendModuleViewOrBuilder> getRecommendModuleViewListOrBuilderList();

      NimoHomePageRecommendModuleView.NMHomePageRecommendModuleViewOrBuilder getRecommendModuleViewListOrBuilder(int index);
   }
}
