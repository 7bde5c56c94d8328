package com.dallevex.nimo.entity.protobuf;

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
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class NimoHomePageRecommendModuleView {
    private NimoHomePageRecommendModuleView() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public interface NMHomePageRecommendModuleViewOrBuilder extends MessageOrBuilder {

        List<NimoHomePageLiveRoomView.NMHomePageLiveRoomView> 
            getLiveRoomViewListList();
        
        NimoHomePageLiveRoomView.NMHomePageLiveRoomView getLiveRoomViewList(int index);
        
        int getLiveRoomViewListCount();
        
        List<? extends NimoHomePageLiveRoomView.NMHomePageLiveRoomViewOrBuilder> 
            getLiveRoomViewListOrBuilderList();
        
        NimoHomePageLiveRoomView.NMHomePageLiveRoomViewOrBuilder getLiveRoomViewListOrBuilder(
            int index);

        boolean hasRecommendColumnEntity();
        
        NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity getRecommendColumnEntity();
        
        NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntityOrBuilder getRecommendColumnEntityOrBuilder();
    }
    
    public static final class NMHomePageRecommendModuleView extends
            GeneratedMessageV3 implements
            NMHomePageRecommendModuleViewOrBuilder {

        private int bitField0_;
        
        public static final int LIVEROOMVIEWLIST_FIELD_NUMBER = 1;
        
        public static final int RECOMMENDCOLUMNENTITY_FIELD_NUMBER = 2;

        private static final long serialVersionUID = 0L;

        private NMHomePageRecommendModuleView(
                GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private NMHomePageRecommendModuleView() {
            this.liveRoomViewList_ = java.util.Collections.emptyList();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private NMHomePageRecommendModuleView(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            Objects.requireNonNull(extensionRegistry);
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (!parseUnknownFieldProto3(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 10: {
                            if ((mutable_bitField0_ & 0x00000001) != 0x00000001) {
                                liveRoomViewList_ = new ArrayList<NimoHomePageLiveRoomView.NMHomePageLiveRoomView>();
                                mutable_bitField0_ |= 0x00000001;
                            }
                            liveRoomViewList_.add(input.readMessage(
                                    NimoHomePageLiveRoomView.NMHomePageLiveRoomView.parser(),
                                    extensionRegistry));
                            break;
                        }
                        case 18: {
                            NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity.Builder subBuilder = null;
                            if (recommendColumnEntity_ != null) {
                                subBuilder = recommendColumnEntity_.toBuilder();
                            }
                            recommendColumnEntity_ = input
                                    .readMessage(
                                        NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity.parser(),
                                        extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeEntity(recommendColumnEntity_);
                                recommendColumnEntity_ = subBuilder
                                        .buildPartial();
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(this);
            } finally {
                if ((mutable_bitField0_ & 0x00000001) == 0x00000001) {
                    liveRoomViewList_ = java.util.Collections
                            .unmodifiableList(liveRoomViewList_);
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
            return NimoHomePageRecommendModuleView.messageDescriptor;
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return NimoHomePageRecommendModuleView.fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView.class,
                            NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView.Builder.class);
        }
        
        @Override
        public List<NimoHomePageLiveRoomView.NMHomePageLiveRoomView> getLiveRoomViewListList() {
            return liveRoomViewList_;
        }
        
        @Override
        public List<? extends NimoHomePageLiveRoomView.NMHomePageLiveRoomViewOrBuilder> getLiveRoomViewListOrBuilderList() {
            return liveRoomViewList_;
        }
        
        @Override
        public int getLiveRoomViewListCount() {
            return liveRoomViewList_.size();
        }
        
        @Override
        public NimoHomePageLiveRoomView.NMHomePageLiveRoomView getLiveRoomViewList(int index) {
            return liveRoomViewList_.get(index);
        }
        
        @Override
        public NimoHomePageLiveRoomView.NMHomePageLiveRoomViewOrBuilder getLiveRoomViewListOrBuilder(
            int index) {
            return liveRoomViewList_.get(index);
        }

        @Override
        public boolean hasRecommendColumnEntity() {
            return recommendColumnEntity_ != null;
        }
        
        @Override
        public NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity getRecommendColumnEntity() {
            return recommendColumnEntity_ == null ? NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity.getDefaultInstance() : recommendColumnEntity_;
        }
        
        @Override
        public NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntityOrBuilder getRecommendColumnEntityOrBuilder() {
            return getRecommendColumnEntity();
        }

        private byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1)
                return true;
            if (isInitialized == 0)
                return false;

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            for (int i = 0; i < liveRoomViewList_.size(); i++) {
                output.writeMessage(1, liveRoomViewList_.get(i));
            }
            if (recommendColumnEntity_ != null) {
                output.writeMessage(2, getRecommendColumnEntity());
            }
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1)
                return size;

            size = 0;
            for (int i = 0; i < liveRoomViewList_.size(); i++) {
                size += CodedOutputStream.computeMessageSize(1, liveRoomViewList_.get(i));
            }
            if (recommendColumnEntity_ != null) {
                size += CodedOutputStream.computeMessageSize(2, getRecommendColumnEntity());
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
            if (!(obj instanceof NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView)) {
                return super.equals(obj);
            }
            NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView other = (NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView) obj;

            boolean result = true;
            result = result && getLiveRoomViewListList()
                    .equals(other.getLiveRoomViewListList());
            result = result && (hasRecommendColumnEntity() == other.hasRecommendColumnEntity());
            if (hasRecommendColumnEntity()) {
                result = result && getRecommendColumnEntity()
                        .equals(other.getRecommendColumnEntity());
            }
            result = result && unknownFields.equals(other.unknownFields);
            return result;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            if (getLiveRoomViewListCount() > 0) {
                hash = (37 * hash) + LIVEROOMVIEWLIST_FIELD_NUMBER;
                hash = (53 * hash) + getLiveRoomViewListList().hashCode();
            }
            if (hasRecommendColumnEntity()) {
                hash = (37 * hash) + RECOMMENDCOLUMNENTITY_FIELD_NUMBER;
                hash = (53 * hash) + getRecommendColumnEntity().hashCode();
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView parseFrom(
                ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView parseFrom(
                ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView parseFrom(
                byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView parseFrom(
                InputStream input)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView parseFrom(
                InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input,
                    extensionRegistry);
        }

        public static NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView parseDelimitedFrom(
                InputStream input)
                throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER,
                    input);
        }

        public static NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView parseDelimitedFrom(
                InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER,
                    input, extensionRegistry);
        }

        public static NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView parseFrom(
                CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input,
                    extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(
                NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFromView(prototype);
        }

        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder()
                    : new Builder()
                            .mergeFromView(this);
        }

        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(
                    parent);
            return builder;
        }
        
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                NMHomePageRecommendModuleViewOrBuilder {
            
            private int bitField0;
            
            private List<NimoHomePageLiveRoomView.NMHomePageLiveRoomView> liveRoomViewList = Collections.emptyList();
            
            private RepeatedFieldBuilderV3<NimoHomePageLiveRoomView.NMHomePageLiveRoomView, NimoHomePageLiveRoomView.NMHomePageLiveRoomView.Builder, NimoHomePageLiveRoomView.NMHomePageLiveRoomViewOrBuilder> liveRoomViewListBuilder;

            private NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity recommendColumnEntity = null;

            private SingleFieldBuilderV3<NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity, NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity.Builder, NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntityOrBuilder> recommendColumnEntityBuilder;

            public static final Descriptors.Descriptor getDescriptor() {
                return NimoHomePageRecommendModuleView.messageDescriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return NimoHomePageRecommendModuleView.fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView.class,
                                NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView.Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView.alwaysUseFieldBuilders) {
                    getLiveRoomViewListFieldBuilder();
                }
            }

            @Override
            public Builder clear() {
                super.clear();
                if (liveRoomViewListBuilder == null) {
                    liveRoomViewList = Collections.emptyList();
                    bitField0 = (bitField0 & ~0x00000001);
                } else {
                    liveRoomViewListBuilder.clear();
                }
                if (recommendColumnEntityBuilder == null) {
                    recommendColumnEntity = null;
                } else {
                    recommendColumnEntity = null;
                    recommendColumnEntityBuilder = null;
                }
                return this;
            }

            @Override
            public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
                return NimoHomePageRecommendModuleView.messageDescriptor;
            }

            @Override
            public NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView getDefaultInstanceForType() {
                return NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView
                        .getDefaultInstance();
            }

            @Override
            public NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView build() {
                NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView buildPartial() {
                NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView result = new NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView(
                        this);
                int from_bitField0_ = bitField0;
                if (liveRoomViewListBuilder == null) {
                    if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                        liveRoomViewList = java.util.Collections.unmodifiableList(liveRoomViewList);
                        bitField0 = (bitField0 & ~0x00000001);
                    }
                    result.liveRoomViewList_ = liveRoomViewList;
                } else {
                    result.liveRoomViewList_ = liveRoomViewListBuilder.build();
                }
                if (recommendColumnEntityBuilder == null) {
                    result.recommendColumnEntity_ = recommendColumnEntity;
                } else {
                    result.recommendColumnEntity_ = recommendColumnEntityBuilder.build();
                }
                result.bitField0_ = 0;
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Builder setField(
                    Descriptors.FieldDescriptor field, Object value) {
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
                    Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView) {
                    return mergeFromView(
                            (NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFromView(
                    NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView other) {
                if (other == NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView
                        .getDefaultInstance())
                    return this;
                if (liveRoomViewListBuilder == null) {
                    if (!other.liveRoomViewList_.isEmpty()) {
                        if (liveRoomViewList.isEmpty()) {
                            liveRoomViewList = other.liveRoomViewList_;
                            bitField0 = (bitField0 & ~0x00000001);
                        } else {
                            ensureLiveRoomViewListIsMutable();
                            liveRoomViewList.addAll(other.liveRoomViewList_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.liveRoomViewList_.isEmpty()) {
                        if (liveRoomViewListBuilder.isEmpty()) {
                            liveRoomViewListBuilder.dispose();
                            liveRoomViewListBuilder = null;
                            liveRoomViewList = other.liveRoomViewList_;
                            bitField0 = (bitField0 & ~0x00000001);
                            liveRoomViewListBuilder = NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView.alwaysUseFieldBuilders
                                    ? getLiveRoomViewListFieldBuilder()
                                    : null;
                        } else {
                            liveRoomViewListBuilder
                                    .addAllMessages(other.liveRoomViewList_);
                        }
                    }
                }
                if (other.hasRecommendColumnEntity()) {
                    mergeRecommendColumnEntity(other.getRecommendColumnEntity());
                }
                this.mergeUnknownFields(other.unknownFields);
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
                NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView parsedView = null;
                try {
                    parsedView = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedView = (NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedView != null) {
                        mergeFromView(parsedView);
                    }
                }
                return this;
            }
            
            private void ensureLiveRoomViewListIsMutable() {
                if (!((bitField0 & 0x00000001) == 0x00000001)) {
                    liveRoomViewList = new ArrayList<NimoHomePageLiveRoomView.NMHomePageLiveRoomView>(
                            liveRoomViewList);
                    bitField0 |= 0x00000001;
                }
            }
            
            @Override
            public List<NimoHomePageLiveRoomView.NMHomePageLiveRoomView> getLiveRoomViewListList() {
                if (liveRoomViewListBuilder == null) {
                    return java.util.Collections.unmodifiableList(liveRoomViewList);
                } else {
                    return liveRoomViewListBuilder.getMessageList();
                }
            }
            
            @Override
            public int getLiveRoomViewListCount() {
                if (liveRoomViewListBuilder == null) {
                    return liveRoomViewList.size();
                } else {
                    return liveRoomViewListBuilder.getCount();
                }
            }
            
            @Override
            public NimoHomePageLiveRoomView.NMHomePageLiveRoomView getLiveRoomViewList(int index) {
                if (liveRoomViewListBuilder == null) {
                    return liveRoomViewList.get(index);
                } else {
                    return liveRoomViewListBuilder.getMessage(index);
                }
            }
            
            public Builder setLiveRoomViewList(
                int index, NimoHomePageLiveRoomView.NMHomePageLiveRoomView value) {
                if (liveRoomViewListBuilder == null) {
                    Objects.requireNonNull(value);
                    ensureLiveRoomViewListIsMutable();
                    liveRoomViewList.set(index, value);
                    onChanged();
                } else {
                    liveRoomViewListBuilder.setMessage(index, value);
                }
                return this;
            }
            
            public Builder setLiveRoomViewList(
                int index, NimoHomePageLiveRoomView.NMHomePageLiveRoomView.Builder builderForValue) {
                if (liveRoomViewListBuilder == null) {
                    ensureLiveRoomViewListIsMutable();
                    liveRoomViewList.set(index, builderForValue.build());
                    onChanged();
                } else {
                    liveRoomViewListBuilder.setMessage(index, builderForValue.build());
                }
                return this;
            }
            
            public Builder addLiveRoomViewList(NimoHomePageLiveRoomView.NMHomePageLiveRoomView value) {
                if (liveRoomViewListBuilder == null) {
                    Objects.requireNonNull(value);
                    ensureLiveRoomViewListIsMutable();
                    liveRoomViewList.add(value);
                    onChanged();
                } else {
                    liveRoomViewListBuilder.addMessage(value);
                }
                return this;
            }
            
            public Builder addLiveRoomViewList(
                int index, NimoHomePageLiveRoomView.NMHomePageLiveRoomView value) {
                if (liveRoomViewListBuilder == null) {
                    Objects.requireNonNull(value);
                    ensureLiveRoomViewListIsMutable();
                    liveRoomViewList.add(index, value);
                    onChanged();
                } else {
                    liveRoomViewListBuilder.addMessage(index, value);
                }
                return this;
            }
            
            public Builder addLiveRoomViewList(
                NimoHomePageLiveRoomView.NMHomePageLiveRoomView.Builder builderForValue) {
                if (liveRoomViewListBuilder == null) {
                    ensureLiveRoomViewListIsMutable();
                    liveRoomViewList.add(builderForValue.build());
                    onChanged();
                } else {
                    liveRoomViewListBuilder.addMessage(builderForValue.build());
                }
                return this;
            }
            
            public Builder addLiveRoomViewList(
                int index, NimoHomePageLiveRoomView.NMHomePageLiveRoomView.Builder builderForValue) {
                if (liveRoomViewListBuilder == null) {
                    ensureLiveRoomViewListIsMutable();
                    liveRoomViewList.add(index, builderForValue.build());
                    onChanged();
                } else {
                    liveRoomViewListBuilder.addMessage(index, builderForValue.build());
                }
                return this;
            }
            
            public Builder addAllLiveRoomViewList(
                Iterable<? extends NimoHomePageLiveRoomView.NMHomePageLiveRoomView> values) {
                if (liveRoomViewListBuilder == null) {
                    ensureLiveRoomViewListIsMutable();
                    com.google.protobuf.AbstractMessageLite.Builder.addAll(
                            values, liveRoomViewList);
                    onChanged();
                } else {
                    liveRoomViewListBuilder.addAllMessages(values);
                }
                return this;
            }
            
            public Builder clearLiveRoomViewList() {
                if (liveRoomViewListBuilder == null) {
                    liveRoomViewList = Collections.emptyList();
                    bitField0 = (bitField0 & ~0x00000001);
                    onChanged();
                } else {
                    liveRoomViewListBuilder.clear();
                }
                return this;
            }
            
            public Builder removeLiveRoomViewList(int index) {
                if (liveRoomViewListBuilder == null) {
                    ensureLiveRoomViewListIsMutable();
                    liveRoomViewList.remove(index);
                    onChanged();
                } else {
                    liveRoomViewListBuilder.remove(index);
                }
                return this;
            }
            
            public NimoHomePageLiveRoomView.NMHomePageLiveRoomView.Builder getLiveRoomViewListBuilder(
                    int index) {
                return getLiveRoomViewListFieldBuilder().getBuilder(index);
            }
            
            @Override
            public NimoHomePageLiveRoomView.NMHomePageLiveRoomViewOrBuilder getLiveRoomViewListOrBuilder(
                    int index) {
                if (liveRoomViewListBuilder == null) {
                    return liveRoomViewList.get(index);
                } else {
                    return liveRoomViewListBuilder.getMessageOrBuilder(index);
                }
            }
            
            @Override
            public List<? extends NimoHomePageLiveRoomView.NMHomePageLiveRoomViewOrBuilder>
                getLiveRoomViewListOrBuilderList() {
                if (liveRoomViewListBuilder != null) {
                    return liveRoomViewListBuilder.getMessageOrBuilderList();
                } else {
                    return java.util.Collections.unmodifiableList(liveRoomViewList);
                }
            }
            
            public NimoHomePageLiveRoomView.NMHomePageLiveRoomView.Builder addLiveRoomViewListBuilder() {
                return getLiveRoomViewListFieldBuilder().addBuilder(
                        NimoHomePageLiveRoomView.NMHomePageLiveRoomView
                                .getDefaultInstance());
            }
            
            public NimoHomePageLiveRoomView.NMHomePageLiveRoomView.Builder addLiveRoomViewListBuilder(
                    int index) {
                return getLiveRoomViewListFieldBuilder().addBuilder(index,
                        NimoHomePageLiveRoomView.NMHomePageLiveRoomView
                                .getDefaultInstance());
            }
            
            public List<NimoHomePageLiveRoomView.NMHomePageLiveRoomView.Builder>
                getLiveRoomViewListBuilderList() {
                return getLiveRoomViewListFieldBuilder().getBuilderList();
            }
            
            private com.google.protobuf.RepeatedFieldBuilderV3<NimoHomePageLiveRoomView.NMHomePageLiveRoomView, NimoHomePageLiveRoomView.NMHomePageLiveRoomView.Builder, NimoHomePageLiveRoomView.NMHomePageLiveRoomViewOrBuilder>
                getLiveRoomViewListFieldBuilder() {
                if (liveRoomViewListBuilder == null) {
                    liveRoomViewListBuilder = new com.google.protobuf.RepeatedFieldBuilderV3<NimoHomePageLiveRoomView.NMHomePageLiveRoomView, NimoHomePageLiveRoomView.NMHomePageLiveRoomView.Builder, NimoHomePageLiveRoomView.NMHomePageLiveRoomViewOrBuilder>(
                            liveRoomViewList,
                            ((bitField0 & 0x00000001) == 0x00000001),
                            getParentForChildren(),
                            isClean());
                    liveRoomViewList = null;
                }
                return liveRoomViewListBuilder;
            }

            @Override
            public boolean hasRecommendColumnEntity() {
                return recommendColumnEntityBuilder != null
                        || recommendColumnEntity != null;
            }

            @Override
            public NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity getRecommendColumnEntity() {
                if (recommendColumnEntityBuilder == null) {
                    return recommendColumnEntity == null ? NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity.getDefaultInstance() : recommendColumnEntity;
                } else {
                    return recommendColumnEntityBuilder.getMessage();
                }
            }

            public Builder setRecommendColumnEntity(
                    NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity value) {
                if (recommendColumnEntityBuilder == null) {
                    Objects.requireNonNull(value);
                    recommendColumnEntity = value;
                    onChanged();
                } else {
                    recommendColumnEntityBuilder.setMessage(value);
                }
                return this;
            }

            public Builder setRecommendColumnEntity(
                    NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity.Builder builderForValue) {
                if (recommendColumnEntityBuilder == null) {
                    recommendColumnEntity = builderForValue.build();
                    onChanged();
                } else {
                    recommendColumnEntityBuilder.setMessage(builderForValue.build());
                }
                return this;
            }

            public Builder mergeRecommendColumnEntity(
                    NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity value) {
                if (recommendColumnEntityBuilder == null) {
                    if (recommendColumnEntity != null) {
                        recommendColumnEntity = NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity.newBuilder(recommendColumnEntity).mergeEntity(value).buildPartial();
                    } else {
                        recommendColumnEntity = value;
                    }
                    onChanged();
                } else {
                    recommendColumnEntityBuilder.mergeFrom(value);
                }
                return this;
            }

            public Builder clearRecommendColumnEntity() {
                if (recommendColumnEntityBuilder == null) {
                    recommendColumnEntity = null;
                    onChanged();
                } else {
                    recommendColumnEntity = null;
                    recommendColumnEntityBuilder = null;
                }
                return this;
            }

            public NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity.Builder getRecommendColumnEntityBuilder() {
                onChanged();
                return getRecommendColumnEntityFieldBuilder().getBuilder();
            }

            @Override
            public NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntityOrBuilder getRecommendColumnEntityOrBuilder() {
                if (recommendColumnEntityBuilder != null) {
                    return recommendColumnEntityBuilder.getMessageOrBuilder();
                } else {
                    return recommendColumnEntity == null
                            ? NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity.getDefaultInstance()
                            : recommendColumnEntity;
                }
            }

            private SingleFieldBuilderV3<NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity, NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity.Builder, NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntityOrBuilder> getRecommendColumnEntityFieldBuilder() {
                if (recommendColumnEntityBuilder == null) {
                    recommendColumnEntityBuilder = new SingleFieldBuilderV3<NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity, NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity.Builder, NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntityOrBuilder>(
                            getRecommendColumnEntity(),
                            getParentForChildren(),
                            isClean());
                    recommendColumnEntity = null;
                }
                return recommendColumnEntityBuilder;
            }

            @Override
            public final Builder setUnknownFields(final UnknownFieldSet unknownFields) {
                return super.setUnknownFieldsProto3(unknownFields);
            }
            
            @Override
            public final Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

        }
        
        private static final NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView DEFAULT_INSTANCE = new NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView();

        public static NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static final Parser<NMHomePageRecommendModuleView> PARSER = new AbstractParser<NMHomePageRecommendModuleView>() {
            @Override
            public NMHomePageRecommendModuleView parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new NMHomePageRecommendModuleView(input, extensionRegistry);
            }
        };
        
        public static Parser<NMHomePageRecommendModuleView> parser() {
            return PARSER;
        }

        @Override
        public Parser<NMHomePageRecommendModuleView> getParserForType() {
            return PARSER;
        }

        @Override
        public NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        private List<NimoHomePageLiveRoomView.NMHomePageLiveRoomView> liveRoomViewList_;

        private NimoHomePageRecommendColumnEntity.NMHomePageRecommendColumnEntity recommendColumnEntity_;
    }
    
    private static final com.google.protobuf.Descriptors.Descriptor messageDescriptor;

    private static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable;
    
    private static com.google.protobuf.Descriptors.FileDescriptor fileDescriptor;
    
    public static com.google.protobuf.Descriptors.FileDescriptor getFileDescriptor() {
        return fileDescriptor;
    }
    
    static {
        // Serialized descriptor of NimoHomePageRecommendModuleView.proto
        String[] descriptorData = new String[] {
                "\n%NimoHomePageRecommendModuleView.proto\u001a\u001eNimoHomePageLiveR"
                        + "oomView.proto\u001a'NimoHomePageRecommendCol"
                        + "umnEntity.proto\"\u0093\u0001\n\u001dNMHomePageRecommendMo"
                        + "duleView\u00121\n\u0010liveRoomViewList\u0018\u0001 \u0003(\u000b2"
                        + "\u0017.NMHomePageLiveRoomView\u0012?\n\u0015recommen"
                        + "dColumnEntity\u0018\u0002 \u0001(\u000b2 .NMHomePageRe"
                        + "commendColumnEntityBG\n$com.dallevex.nimo.hom"
                        + "epage.data.protobufB\u001fNimoHomePageRecom"
                        + "mendModuleViewb\u0006proto3"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner internalDescriptorAssigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            @Override
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                fileDescriptor = root;
                return null;
            }
        };
        
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
                descriptorData, new Descriptors.FileDescriptor[] { 
                        NimoHomePageLiveRoomView.getFileDescriptor(),
                        NimoHomePageRecommendColumnEntity.getFileDescriptor(),
                    }, internalDescriptorAssigner
        );
        messageDescriptor = getFileDescriptor().getMessageTypes().get(0);
        fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                messageDescriptor, new String[] {
                        "LiveRoomViewList",
                        "RecommendColumnEntity",
                });
        NimoHomePageLiveRoomView.getFileDescriptor();
        NimoHomePageRecommendColumnEntity.getFileDescriptor();
    }
}
