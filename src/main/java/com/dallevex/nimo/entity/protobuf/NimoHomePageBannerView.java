/*
 * Defines the NMHomePageBannerView protobuf message, which holds a repeated list of
 * NMHomePageBannerEntity messages (field 1) and an optional NMHomePageBannerRecommendEntity (field
 * 2). Bytes come in through the static parseFrom and parseDelimitedFrom methods. All of them go
 * through PARSER to the private streaming constructor. New values are put together in the nested
 * Builder, whose buildPartial hands its list to the new message, while the message itself has no
 * setters. The outer class's static block builds the file descriptor from embedded schema data and
 * the two dependency descriptors, and reflective access to the message depends on that block
 * having run. Serialized size and hash are cached on each instance the first time they are asked
 * for.
 */
package com.dallevex.nimo.entity.protobuf;

public final class NimoHomePageBannerView {
  private NimoHomePageBannerView() {}
  /**
   * The body is empty, so no extensions are added to the given registry.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    // The full-registry overload casts down to the Lite overload, so it also leaves the registry
    // unchanged.
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  /**
   * Read-only contract shared by the message and its Builder, so code that only reads banner data
   * can accept either one. For field 1 it offers the whole list, an indexed element and a count,
   * each also typed as OrBuilder views. For field 2 it offers a presence check and getters.
   */
  public interface NMHomePageBannerViewOrBuilder extends
      com.google.protobuf.MessageOrBuilder {

    /**
     * <code>repeated .NMHomePageBannerEntity bannerEntityList = 1;</code>
     */
    java.util.List<com.dallevex.nimo.entity.protobuf.NimoHomePageBannerEntity.NMHomePageBannerEntity> 
        getBannerEntityListList();
    /**
     * <code>repeated .NMHomePageBannerEntity bannerEntityList = 1;</code>
     */
    com.dallevex.nimo.entity.protobuf.NimoHomePageBannerEntity.NMHomePageBannerEntity getBannerEntityList(int index);
    /**
     * <code>repeated .NMHomePageBannerEntity bannerEntityList = 1;</code>
     */
    int getBannerEntityListCount();
    /**
     * <code>repeated .NMHomePageBannerEntity bannerEntityList = 1;</code>
     */
    java.util.List<? extends com.dallevex.nimo.entity.protobuf.NimoHomePageBannerEntity.NMHomePageBannerEntityOrBuilder> 
        getBannerEntityListOrBuilderList();
    /**
     * <code>repeated .NMHomePageBannerEntity bannerEntityList = 1;</code>
     */
    com.dallevex.nimo.entity.protobuf.NimoHomePageBannerEntity.NMHomePageBannerEntityOrBuilder getBannerEntityListOrBuilder(
        int index);

    /**
     * <code>.NMHomePageBannerRecommendEntity bannerRecommendEntity = 2;</code>
     */
    boolean hasBannerRecommendEntity();
    /**
     * <code>.NMHomePageBannerRecommendEntity bannerRecommendEntity = 2;</code>
     */
    com.dallevex.nimo.entity.protobuf.NimoHomePageBannerRecommendEntity.NMHomePageBannerRecommendEntity getBannerRecommendEntity();
    /**
     * <code>.NMHomePageBannerRecommendEntity bannerRecommendEntity = 2;</code>
     */
    com.dallevex.nimo.entity.protobuf.NimoHomePageBannerRecommendEntity.NMHomePageBannerRecommendEntityOrBuilder getBannerRecommendEntityOrBuilder();
  }
  /**
   * Protobuf type {@code NMHomePageBannerView}
   */
  public static final class NMHomePageBannerView extends
      com.google.protobuf.GeneratedMessageV3 implements
      NMHomePageBannerViewOrBuilder {
  private static final long serialVersionUID = 0L;
    /**
     * buildPartial writes 0 here. List ownership is tracked by Builder's own bitField0_ and by the
     * parsing constructor's local mutable_bitField0_, not by this field.
     */
    private int bitField0_;
    // Use NMHomePageBannerView.newBuilder() to construct.
    private NMHomePageBannerView(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
      // The superclass constructor takes over the builder's unknown fields; buildPartial fills the
      // two field values directly afterwards.
      super(builder);
    }
    /**
     * Used only for DEFAULT_INSTANCE and as the first step of the parsing constructor. It starts
     * with the shared immutable empty list and a null recommend entity, which the getter reports
     * as the default instance.
     */
    private NMHomePageBannerView() {
      bannerEntityList_ = java.util.Collections.emptyList();
    }

    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet
    getUnknownFields() {
      // Holds fields with tags other than 10 and 18 that were kept while parsing, so writeTo emits
      // them back unchanged.
      return this.unknownFields;
    }
    private NMHomePageBannerView(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Chaining to the no-argument constructor means a stream that has no field 1 keeps the
      // shared empty list. A null registry is rejected before anything is read.
      this();
      if (extensionRegistry == null) {
        throw new java.lang.NullPointerException();
      }
      // Local ownership bit, set once bannerEntityList_ has been replaced by a fresh ArrayList.
      // The first field-1 record allocates the list and later records append to it, and the
      // finally block uses the bit to decide whether to seal the list.
      int mutable_bitField0_ = 0;
      com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // A tag packs field number and wire type as (field << 3) | type. readTag returns 0 at
          // end of input, which ends the loop.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Tag 10 = (1 << 3) | 2, which is field 1 as a length-delimited message. Each
            // occurrence appends one element, so three such records give a list of three in wire
            // order.
            case 10: {
              if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                bannerEntityList_ = new java.util.ArrayList<com.dallevex.nimo.entity.protobuf.NimoHomePageBannerEntity.NMHomePageBannerEntity>();
                mutable_bitField0_ |= 0x00000001;
              }
              bannerEntityList_.add(
                  input.readMessage(com.dallevex.nimo.entity.protobuf.NimoHomePageBannerEntity.NMHomePageBannerEntity.parser(), extensionRegistry));
              break;
            }
            // Tag 18 = (2 << 3) | 2, which is field 2. If the field appears more than once, the
            // new message is merged into the earlier one through toBuilder and mergeEntity instead
            // of replacing it, so fields set only in the first occurrence survive.
            case 18: {
              com.dallevex.nimo.entity.protobuf.NimoHomePageBannerRecommendEntity.NMHomePageBannerRecommendEntity.Builder subBuilder = null;
              if (bannerRecommendEntity_ != null) {
                subBuilder = bannerRecommendEntity_.toBuilder();
              }
              bannerRecommendEntity_ = input.readMessage(com.dallevex.nimo.entity.protobuf.NimoHomePageBannerRecommendEntity.NMHomePageBannerRecommendEntity.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeEntity(bannerRecommendEntity_);
                bannerRecommendEntity_ = subBuilder.buildPartial();
              }

              break;
            }
            default: {
              // Any other tag is kept in unknownFields. A false return from the unknown-field
              // reader stops the loop early.
              if (!parseUnknownFieldProto3(
                  input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // Attaching this half-filled object lets callers such as Builder.mergeFrom recover what
        // was read before the error.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        // Plain I/O failures are rewrapped, so the constructor only ever throws
        // InvalidProtocolBufferException, again with the partial message attached.
        throw new com.google.protobuf.InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        // This runs on success and on failure. A list created during parsing is wrapped as
        // unmodifiable, so the finished message cannot be altered through its getters. The
        // collected unknown fields are then frozen into this instance.
        if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
          bannerEntityList_ = java.util.Collections.unmodifiableList(bannerEntityList_);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      // Returns the descriptor that the outer class's static block resolves, so it is valid once
      // that block has completed.
      return com.dallevex.nimo.entity.protobuf.NimoHomePageBannerView.internal_static_NMHomePageBannerView_descriptor;
    }

    @java.lang.Override
    protected com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
      // Binds the accessor table to this class and Builder on first use. Reflective get and set
      // calls made through the Message interface go through this table.
      return com.dallevex.nimo.entity.protobuf.NimoHomePageBannerView.internal_static_NMHomePageBannerView_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              com.dallevex.nimo.entity.protobuf.NimoHomePageBannerView.NMHomePageBannerView.class, com.dallevex.nimo.entity.protobuf.NimoHomePageBannerView.NMHomePageBannerView.Builder.class);
    }

    /**
     * hashCode mixes in these field numbers, so equal contents under different fields hash
     * differently.
     */
    public static final int BANNERENTITYLIST_FIELD_NUMBER = 1;
    /**
     * Starts as the shared empty list. Parsing replaces it only with an unmodifiable wrapper
     * around a fresh ArrayList.
     */
    private java.util.List<com.dallevex.nimo.entity.protobuf.NimoHomePageBannerEntity.NMHomePageBannerEntity> bannerEntityList_;
    /**
     * <code>repeated .NMHomePageBannerEntity bannerEntityList = 1;</code>
     */
    public java.util.List<com.dallevex.nimo.entity.protobuf.NimoHomePageBannerEntity.NMHomePageBannerEntity> getBannerEntityListList() {
      // Returns the stored list directly, with no copy made per call.
      return bannerEntityList_;
    }
    /**
     * <code>repeated .NMHomePageBannerEntity bannerEntityList = 1;</code>
     */
    public java.util.List<? extends com.dallevex.nimo.entity.protobuf.NimoHomePageBannerEntity.NMHomePageBannerEntityOrBuilder> 
        getBannerEntityListOrBuilderList() {
      // Returns the same list object, typed as OrBuilder views, since each element message also
      // implements its OrBuilder interface.
      return bannerEntityList_;
    }
    /**
     * <code>repeated .NMHomePageBannerEntity bannerEntityList = 1;</code>
     */
    public int getBannerEntityListCount() {
      return bannerEntityList_.size();
    }
    /**
     * <code>repeated .NMHomePageBannerEntity bannerEntityList = 1;</code>
     */
    public com.dallevex.nimo.entity.protobuf.NimoHomePageBannerEntity.NMHomePageBannerEntity getBannerEntityList(int index) {
      // An index outside 0 to count-1 throws IndexOutOfBoundsException, as List.get does.
      return bannerEntityList_.get(index);
    }
    /**
     * <code>repeated .NMHomePageBannerEntity bannerEntityList = 1;</code>
     */
    public com.dallevex.nimo.entity.protobuf.NimoHomePageBannerEntity.NMHomePageBannerEntityOrBuilder getBannerEntityListOrBuilder(
        int index) {
      return bannerEntityList_.get(index);
    }

    public static final int BANNERRECOMMENDENTITY_FIELD_NUMBER = 2;
    /**
     * Null means field 2 is absent. The getters substitute the default instance, and
     * hasBannerRecommendEntity tells absence apart from an explicitly set empty message.
     */
    private com.dallevex.nimo.entity.protobuf.NimoHomePageBannerRecommendEntity.NMHomePageBannerRecommendEntity bannerRecommendEntity_;
    /**
     * <code>.NMHomePageBannerRecommendEntity bannerRecommendEntity = 2;</code>
     */
    public boolean hasBannerRecommendEntity() {
      return bannerRecommendEntity_ != null;
    }
    /**
     * <code>.NMHomePageBannerRecommendEntity bannerRecommendEntity = 2;</code>
     */
    public com.dallevex.nimo.entity.protobuf.NimoHomePageBannerRecommendEntity.NMHomePageBannerRecommendEntity getBannerRecommendEntity() {
      return bannerRecommendEntity_ == null ? com.dallevex.nimo.entity.protobuf.NimoHomePageBannerRecommendEntity.NMHomePageBannerRecommendEntity.getDefaultInstance() : bannerRecommendEntity_;
    }
    /**
     * <code>.NMHomePageBannerRecommendEntity bannerRecommendEntity = 2;</code>
     */
    public com.dallevex.nimo.entity.protobuf.NimoHomePageBannerRecommendEntity.NMHomePageBannerRecommendEntityOrBuilder getBannerRecommendEntityOrBuilder() {
      // The message implements its own OrBuilder interface, so this simply returns
      // getBannerRecommendEntity.
      return getBannerRecommendEntity();
    }

    /**
     * Cache for isInitialized: -1 not yet computed, 1 true, 0 false.
     */
    private byte memoizedIsInitialized = -1;
    @java.lang.Override
    public final boolean isInitialized() {
      // No field checks run between the cache test and the store, so the first call stores 1 and
      // every call returns true.
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Writes field 1 elements in list order, then field 2 only when set, then the retained
      // unknown fields. getSerializedSize must add up the same parts.
      for (int i = 0; i < bannerEntityList_.size(); i++) {
        output.writeMessage(1, bannerEntityList_.get(i));
      }
      if (bannerRecommendEntity_ != null) {
        // The null check guarantees the getter returns the stored message here and not the default
        // instance, and an unset field writes no bytes.
        output.writeMessage(2, getBannerRecommendEntity());
      }
      unknownFields.writeTo(output);
    }

    @java.lang.Override
    public int getSerializedSize() {
      // memoizedSize is -1 until first computed. Caching holds up because no code here changes the
      // fields after construction.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      for (int i = 0; i < bannerEntityList_.size(); i++) {
        // computeMessageSize(1, m) counts the tag byte, the length varint and m's own size. For
        // example, an element of 20 bytes adds 1 + 1 + 20 = 22.
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, bannerEntityList_.get(i));
      }
      if (bannerRecommendEntity_ != null) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, getBannerRecommendEntity());
      }
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @java.lang.Override
    public boolean equals(final java.lang.Object obj) {
      if (obj == this) {
       return true;
      }
      // An object of another type is handed to the superclass comparison instead of being rejected
      // here.
      if (!(obj instanceof com.dallevex.nimo.entity.protobuf.NimoHomePageBannerView.NMHomePageBannerView)) {
        return super.equals(obj);
      }
      com.dallevex.nimo.entity.protobuf.NimoHomePageBannerView.NMHomePageBannerView other = (com.dallevex.nimo.entity.protobuf.NimoHomePageBannerView.NMHomePageBannerView) obj;

      // Lists compare element by element in order, so the same banners in a different order are
      // unequal.
      if (!getBannerEntityListList()
          .equals(other.getBannerEntityListList())) return false;
      // Presence must match before values are compared, because an absent field and an explicitly
      // set default message read the same through the getter.
      if (hasBannerRecommendEntity() != other.hasBannerRecommendEntity()) return false;
      if (hasBannerRecommendEntity()) {
        if (!getBannerRecommendEntity()
            .equals(other.getBannerRecommendEntity())) return false;
      }
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    @java.lang.Override
    public int hashCode() {
      // 0 marks an uncomputed hash, so a hash that happens to come out as 0 is recomputed on every
      // call.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Each field folds in its number and value only when it is non-empty. An empty list with an
      // absent entity therefore leaves hash at 19 * 41 + descriptor hash = 779 + descriptor hash
      // before unknown fields are mixed in. Overflow simply wraps.
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (getBannerEntityListCount() > 0) {
        hash = (37 * hash) + BANNERENTITYLIST_FIELD_NUMBER;
        hash = (53 * hash) + getBannerEntityListList().hashCode();
      }
      if (hasBannerRecommendEntity()) {
        hash = (37 * hash) + BANNERRECOMMENDENTITY_FIELD_NUMBER;
        hash = (53 * hash) + getBannerRecommendEntity().hashCode();
      }
      // Unknown fields join the hash, matching equals, which also compares them.
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static com.dallevex.nimo.entity.protobuf.NimoHomePageBannerView.NMHomePageBannerView parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Every byte-based overload hands the data to PARSER, which runs the streaming constructor
      // and reports malformed input as InvalidProtocolBufferException.
      return PARSER.parseFrom(data);
    }
    public static com.dallevex.nimo.entity.protobuf.NimoHomePageBannerView.NMHomePageBannerView parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static com.dallevex.nimo.entity.protobuf.NimoHomePageBannerView.NMHomePageBannerView parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static com.dallevex.nimo.entity.protobuf.NimoHomePageBannerView.NMHomePageBannerView parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static com.dallevex.nimo.entity.protobuf.NimoHomePageBannerView.NMHomePageBannerView parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static com.dallevex.nimo.entity.protobuf.NimoHomePageBannerView.NMHomePageBannerView parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static com.dallevex.nimo.entity.protobuf.NimoHomePageBannerView.NMHomePageBannerView parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      // The stream overloads parse everything remaining in the stream as one message, and may also
      // throw plain IOException from the stream itself.
      return com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static com.dallevex.nimo.entity.protobuf.NimoHomePageBannerView.NMHomePageBannerView parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static com.dallevex.nimo.entity.protobuf.NimoHomePageBannerView.NMHomePageBannerView parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      // Reads a varint length prefix and then exactly that many bytes, so several messages can be
      // read back to back from one stream.
      return com.google.protobuf.GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static com.dallevex.nimo.entity.protobuf.NimoHomePageBannerView.NMHomePageBannerView parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static com.dallevex.nimo.entity.protobuf.NimoHomePageBannerView.NMHomePageBannerView parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static com.dallevex.nimo.entity.protobuf.NimoHomePageBannerView.NMHomePageBannerView parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @java.lang.Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      // The default instance's toBuilder returns a plain new Builder, so this yields an empty
      // builder.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(com.dallevex.nimo.entity.protobuf.NimoHomePageBannerView.NMHomePageBannerView prototype) {
      // Copies prototype's fields onto an empty builder through mergeView.
      return DEFAULT_INSTANCE.toBuilder().mergeView(prototype);
    }
    @java.lang.Override
    public Builder toBuilder() {
      // The default instance is special-cased because merging it would change nothing. Any other
      // message is copied in with mergeView, which shares its list until the builder is edited.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeView(this);
    }

    @java.lang.Override
    protected Builder newBuilderForType(
        com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
      // A nested builder gets a parent, so changes made through it are reported upward via the
      // parent.
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code NMHomePageBannerView}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
        com.dallevex.nimo.entity.protobuf.NimoHomePageBannerView.NMHomePageBannerViewOrBuilder {
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return com.dallevex.nimo.entity.protobuf.NimoHomePageBannerView.internal_static_NMHomePageBannerView_descriptor;
      }

      @java.lang.Override
      protected com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return com.dallevex.nimo.entity.protobuf.NimoHomePageBannerView.internal_static_NMHomePageBannerView_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                com.dallevex.nimo.entity.protobuf.NimoHomePageBannerView.NMHomePageBannerView.class, com.dallevex.nimo.entity.protobuf.NimoHomePageBannerView.NMHomePageBannerView.Builder.class);
      }

      // Construct using com.dallevex.nimo.entity.protobuf.NimoHomePageBannerView.NMHomePageBannerView.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * Normally does nothing. Only when the library flag alwaysUseFieldBuilders is set does it
       * switch the list into field-builder mode at once.
       */
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessageV3
                .alwaysUseFieldBuilders) {
          getBannerEntityListFieldBuilder();
        }
      }
      @java.lang.Override
      public Builder clear() {
        super.clear();
        // Each field is reset in whichever mode it is in. The list either returns to the shared
        // empty list with its ownership bit cleared, or has its field builder emptied. The
        // single-message field builder is dropped outright.
        if (bannerEntityListBuilder_ == null) {
          bannerEntityList_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000001);
        } else {
          bannerEntityListBuilder_.clear();
        }
        if (bannerRecommendEntityBuilder_ == null) {
          bannerRecommendEntity_ = null;
        } else {
          bannerRecommendEntity_ = null;
          bannerRecommendEntityBuilder_ = null;
        }
        return this;
      }

      @java.lang.Override
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return com.dallevex.nimo.entity.protobuf.NimoHomePageBannerView.internal_static_NMHomePageBannerView_descriptor;
      }

      @java.lang.Override
      public com.dallevex.nimo.entity.protobuf.NimoHomePageBannerView.NMHomePageBannerView getDefaultInstanceForType() {
        return com.dallevex.nimo.entity.protobuf.NimoHomePageBannerView.NMHomePageBannerView.getDefaultInstance();
      }

      @java.lang.Override
      public com.dallevex.nimo.entity.protobuf.NimoHomePageBannerView.NMHomePageBannerView build() {
        // isInitialized on the message always returns true, so this check never throws and build
        // returns what buildPartial returns.
        com.dallevex.nimo.entity.protobuf.NimoHomePageBannerView.NMHomePageBannerView result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @java.lang.Override
      public com.dallevex.nimo.entity.protobuf.NimoHomePageBannerView.NMHomePageBannerView buildPartial() {
        com.dallevex.nimo.entity.protobuf.NimoHomePageBannerView.NMHomePageBannerView result = new com.dallevex.nimo.entity.protobuf.NimoHomePageBannerView.NMHomePageBannerView(this);
        // When the builder owns a mutable list, it is sealed and handed to the message. The
        // ownership bit is then cleared, so any later edit on this builder copies the list first
        // instead of changing the built message.
        int from_bitField0_ = bitField0_;
        if (bannerEntityListBuilder_ == null) {
          if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
            bannerEntityList_ = java.util.Collections.unmodifiableList(bannerEntityList_);
            bitField0_ = (bitField0_ & ~0x00000001);
          }
          result.bannerEntityList_ = bannerEntityList_;
        } else {
          // In field-builder mode the field builder supplies the list for the message.
          result.bannerEntityList_ = bannerEntityListBuilder_.build();
        }
        if (bannerRecommendEntityBuilder_ == null) {
          result.bannerRecommendEntity_ = bannerRecommendEntity_;
        } else {
          result.bannerRecommendEntity_ = bannerRecommendEntityBuilder_.build();
        }
        result.bitField0_ = 0;
        onBuilt();
        return result;
      }

      @java.lang.Override
      public Builder clone() {
        return super.clone();
      }
      @java.lang.Override
      public Builder setField(
          com.google.protobuf.Descriptors.FieldDescriptor field,
          java.lang.Object value) {
        return super.setField(field, value);
      }
      @java.lang.Override
      public Builder clearField(
          com.google.protobuf.Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }
      @java.lang.Override
      public Builder clearOneof(
          com.google.protobuf.Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }
      @java.lang.Override
      public Builder setRepeatedField(
          com.google.protobuf.Descriptors.FieldDescriptor field,
          int index, java.lang.Object value) {
        return super.setRepeatedField(field, index, value);
      }
      @java.lang.Override
      public Builder addRepeatedField(
          com.google.protobuf.Descriptors.FieldDescriptor field,
          java.lang.Object value) {
        return super.addRepeatedField(field, value);
      }
      @java.lang.Override
      public Builder mergeFrom(com.google.protobuf.Message other) {
        // A message of the same type takes the typed path. Anything else goes through the
        // superclass's descriptor-based merge.
        if (other instanceof com.dallevex.nimo.entity.protobuf.NimoHomePageBannerView.NMHomePageBannerView) {
          return mergeView((com.dallevex.nimo.entity.protobuf.NimoHomePageBannerView.NMHomePageBannerView)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeView(com.dallevex.nimo.entity.protobuf.NimoHomePageBannerView.NMHomePageBannerView other) {
        // Merging the default instance changes nothing, so the method returns before onChanged is
        // called.
        if (other == com.dallevex.nimo.entity.protobuf.NimoHomePageBannerView.NMHomePageBannerView.getDefaultInstance()) return this;
        // The list merge appends: for example, [a] merged with [b, c] gives [a, b, c]. An empty
        // builder list instead adopts the other message's list by reference and clears the
        // ownership bit, so the first later edit copies it.
        if (bannerEntityListBuilder_ == null) {
          if (!other.bannerEntityList_.isEmpty()) {
            if (bannerEntityList_.isEmpty()) {
              bannerEntityList_ = other.bannerEntityList_;
              bitField0_ = (bitField0_ & ~0x00000001);
            } else {
              ensureBannerEntityListIsMutable();
              bannerEntityList_.addAll(other.bannerEntityList_);
            }
            onChanged();
          }
        } else {
          // In field-builder mode an empty field builder is disposed and the other list is adopted
          // the same way, with a field builder re-created only if the library flag requires it.
          // Otherwise the other messages are appended to the field builder.
          if (!other.bannerEntityList_.isEmpty()) {
            if (bannerEntityListBuilder_.isEmpty()) {
              bannerEntityListBuilder_.dispose();
              bannerEntityListBuilder_ = null;
              bannerEntityList_ = other.bannerEntityList_;
              bitField0_ = (bitField0_ & ~0x00000001);
              bannerEntityListBuilder_ = 
                com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders ?
                   getBannerEntityListFieldBuilder() : null;
            } else {
              bannerEntityListBuilder_.addAllMessages(other.bannerEntityList_);
            }
          }
        }
        // Field 2 is merged into any existing value instead of replacing it. When other has no
        // field 2, ours is left as it was.
        if (other.hasBannerRecommendEntity()) {
          mergeBannerRecommendEntity(other.getBannerRecommendEntity());
        }
        // Unknown fields from both sides are combined.
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      @java.lang.Override
      public final boolean isInitialized() {
        return true;
      }

      @java.lang.Override
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        com.dallevex.nimo.entity.protobuf.NimoHomePageBannerView.NMHomePageBannerView parsedView = null;
        // Even on a parse error, the finally block merges whatever the unfinished message holds
        // before the exception propagates. That exception is unwrapped to its I/O cause where
        // there is one. A failed call can therefore leave the builder partly updated.
        try {
          parsedView = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedView = (com.dallevex.nimo.entity.protobuf.NimoHomePageBannerView.NMHomePageBannerView) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedView != null) {
            mergeView(parsedView);
          }
        }
        return this;
      }
      /**
       * Bit 0x1 set means bannerEntityList_ is an ArrayList owned by this builder that may be
       * mutated in place. Cleared means it may be shared (the empty list or another message's
       * list) and must be copied before any change.
       */
      private int bitField0_;

      private java.util.List<com.dallevex.nimo.entity.protobuf.NimoHomePageBannerEntity.NMHomePageBannerEntity> bannerEntityList_ =
        java.util.Collections.emptyList();
      /**
       * Copy-on-write step. It copies the current list into a new ArrayList once and sets the bit,
       * so every add, set and remove in plain-list mode works on a private list.
       */
      private void ensureBannerEntityListIsMutable() {
        if (!((bitField0_ & 0x00000001) == 0x00000001)) {
          bannerEntityList_ = new java.util.ArrayList<com.dallevex.nimo.entity.protobuf.NimoHomePageBannerEntity.NMHomePageBannerEntity>(bannerEntityList_);
          bitField0_ |= 0x00000001;
         }
      }

      /**
       * Once created, the list lives only here and bannerEntityList_ is null. Every list accessor
       * tests this field first to pick the mode.
       */
      private com.google.protobuf.RepeatedFieldBuilderV3<
          com.dallevex.nimo.entity.protobuf.NimoHomePageBannerEntity.NMHomePageBannerEntity, com.dallevex.nimo.entity.protobuf.NimoHomePageBannerEntity.NMHomePageBannerEntity.Builder, com.dallevex.nimo.entity.protobuf.NimoHomePageBannerEntity.NMHomePageBannerEntityOrBuilder> bannerEntityListBuilder_;

      /**
       * <code>repeated .NMHomePageBannerEntity bannerEntityList = 1;</code>
       */
      public java.util.List<com.dallevex.nimo.entity.protobuf.NimoHomePageBannerEntity.NMHomePageBannerEntity> getBannerEntityListList() {
        if (bannerEntityListBuilder_ == null) {
          // Wrapping as unmodifiable keeps callers from changing the list without going through
          // ensureBannerEntityListIsMutable.
          return java.util.Collections.unmodifiableList(bannerEntityList_);
        } else {
          return bannerEntityListBuilder_.getMessageList();
        }
      }
      /**
       * <code>repeated .NMHomePageBannerEntity bannerEntityList = 1;</code>
       */
      public int getBannerEntityListCount() {
        // Counts from whichever store is active.
        if (bannerEntityListBuilder_ == null) {
          return bannerEntityList_.size();
        } else {
          return bannerEntityListBuilder_.getCount();
        }
      }
      /**
       * <code>repeated .NMHomePageBannerEntity bannerEntityList = 1;</code>
       */
      public com.dallevex.nimo.entity.protobuf.NimoHomePageBannerEntity.NMHomePageBannerEntity getBannerEntityList(int index) {
        if (bannerEntityListBuilder_ == null) {
          return bannerEntityList_.get(index);
        } else {
          return bannerEntityListBuilder_.getMessage(index);
        }
      }
      /**
       * <code>repeated .NMHomePageBannerEntity bannerEntityList = 1;</code>
       */
      public Builder setBannerEntityList(
          int index, com.dallevex.nimo.entity.protobuf.NimoHomePageBannerEntity.NMHomePageBannerEntity value) {
        if (bannerEntityListBuilder_ == null) {
          // Null is rejected here in plain-list mode; in field-builder mode the value goes
          // straight to setMessage.
          if (value == null) {
            throw new NullPointerException();
          }
          ensureBannerEntityListIsMutable();
          bannerEntityList_.set(index, value);
          onChanged();
        } else {
          bannerEntityListBuilder_.setMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .NMHomePageBannerEntity bannerEntityList = 1;</code>
       */
      public Builder setBannerEntityList(
          int index, com.dallevex.nimo.entity.protobuf.NimoHomePageBannerEntity.NMHomePageBannerEntity.Builder builderForValue) {
        if (bannerEntityListBuilder_ == null) {
          ensureBannerEntityListIsMutable();
          // The element builder is built at once, so later changes to builderForValue do not reach
          // this list.
          bannerEntityList_.set(index, builderForValue.build());
          onChanged();
        } else {
          bannerEntityListBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .NMHomePageBannerEntity bannerEntityList = 1;</code>
       */
      public Builder addBannerEntityList(com.dallevex.nimo.entity.protobuf.NimoHomePageBannerEntity.NMHomePageBannerEntity value) {
        if (bannerEntityListBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureBannerEntityListIsMutable();
          bannerEntityList_.add(value);
          onChanged();
        } else {
          bannerEntityListBuilder_.addMessage(value);
        }
        return this;
      }
      /**
       * <code>repeated .NMHomePageBannerEntity bannerEntityList = 1;</code>
       */
      public Builder addBannerEntityList(
          int index, com.dallevex.nimo.entity.protobuf.NimoHomePageBannerEntity.NMHomePageBannerEntity value) {
        if (bannerEntityListBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureBannerEntityListIsMutable();
          bannerEntityList_.add(index, value);
          onChanged();
        } else {
          bannerEntityListBuilder_.addMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .NMHomePageBannerEntity bannerEntityList = 1;</code>
       */
      public Builder addBannerEntityList(
          com.dallevex.nimo.entity.protobuf.NimoHomePageBannerEntity.NMHomePageBannerEntity.Builder builderForValue) {
        if (bannerEntityListBuilder_ == null) {
          ensureBannerEntityListIsMutable();
          bannerEntityList_.add(builderForValue.build());
          onChanged();
        } else {
          bannerEntityListBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .NMHomePageBannerEntity bannerEntityList = 1;</code>
       */
      public Builder addBannerEntityList(
          int index, com.dallevex.nimo.entity.protobuf.NimoHomePageBannerEntity.NMHomePageBannerEntity.Builder builderForValue) {
        if (bannerEntityListBuilder_ == null) {
          ensureBannerEntityListIsMutable();
          bannerEntityList_.add(index, builderForValue.build());
          onChanged();
        } else {
          bannerEntityListBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .NMHomePageBannerEntity bannerEntityList = 1;</code>
       */
      public Builder addAllBannerEntityList(
          java.lang.Iterable<? extends com.dallevex.nimo.entity.protobuf.NimoHomePageBannerEntity.NMHomePageBannerEntity> values) {
        if (bannerEntityListBuilder_ == null) {
          ensureBannerEntityListIsMutable();
          // addAll appends each value to the list after the ensure step has made the list private
          // to this builder.
          com.google.protobuf.AbstractMessageLite.Builder.addAll(
              values, bannerEntityList_);
          onChanged();
        } else {
          bannerEntityListBuilder_.addAllMessages(values);
        }
        return this;
      }
      /**
       * <code>repeated .NMHomePageBannerEntity bannerEntityList = 1;</code>
       */
      public Builder clearBannerEntityList() {
        if (bannerEntityListBuilder_ == null) {
          // The builder drops back to the shared empty list instead of clearing in place, so a
          // list shared with a built message is left untouched.
          bannerEntityList_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000001);
          onChanged();
        } else {
          bannerEntityListBuilder_.clear();
        }
        return this;
      }
      /**
       * <code>repeated .NMHomePageBannerEntity bannerEntityList = 1;</code>
       */
      public Builder removeBannerEntityList(int index) {
        if (bannerEntityListBuilder_ == null) {
          ensureBannerEntityListIsMutable();
          // Later indexes shift down by one after removal, as with List.remove.
          bannerEntityList_.remove(index);
          onChanged();
        } else {
          bannerEntityListBuilder_.remove(index);
        }
        return this;
      }
      /**
       * <code>repeated .NMHomePageBannerEntity bannerEntityList = 1;</code>
       */
      public com.dallevex.nimo.entity.protobuf.NimoHomePageBannerEntity.NMHomePageBannerEntity.Builder getBannerEntityListBuilder(
          int index) {
        // Asking for an element builder switches the list into field-builder mode. Only mergeView,
        // when it finds that field builder empty, drops back to a plain list.
        return getBannerEntityListFieldBuilder().getBuilder(index);
      }
      /**
       * <code>repeated .NMHomePageBannerEntity bannerEntityList = 1;</code>
       */
      public com.dallevex.nimo.entity.protobuf.NimoHomePageBannerEntity.NMHomePageBannerEntityOrBuilder getBannerEntityListOrBuilder(
          int index) {
        if (bannerEntityListBuilder_ == null) {
          return bannerEntityList_.get(index);  } else {
          return bannerEntityListBuilder_.getMessageOrBuilder(index);
        }
      }
      /**
       * <code>repeated .NMHomePageBannerEntity bannerEntityList = 1;</code>
       */
      public java.util.List<? extends com.dallevex.nimo.entity.protobuf.NimoHomePageBannerEntity.NMHomePageBannerEntityOrBuilder> 
           getBannerEntityListOrBuilderList() {
        if (bannerEntityListBuilder_ != null) {
          return bannerEntityListBuilder_.getMessageOrBuilderList();
        } else {
          return java.util.Collections.unmodifiableList(bannerEntityList_);
        }
      }
      /**
       * <code>repeated .NMHomePageBannerEntity bannerEntityList = 1;</code>
       */
      public com.dallevex.nimo.entity.protobuf.NimoHomePageBannerEntity.NMHomePageBannerEntity.Builder addBannerEntityListBuilder() {
        // Appends a new element builder seeded with the default entity and returns it for editing.
        // The element is already part of the list when this returns.
        return getBannerEntityListFieldBuilder().addBuilder(
            com.dallevex.nimo.entity.protobuf.NimoHomePageBannerEntity.NMHomePageBannerEntity.getDefaultInstance());
      }
      /**
       * <code>repeated .NMHomePageBannerEntity bannerEntityList = 1;</code>
       */
      public com.dallevex.nimo.entity.protobuf.NimoHomePageBannerEntity.NMHomePageBannerEntity.Builder addBannerEntityListBuilder(
          int index) {
        return getBannerEntityListFieldBuilder().addBuilder(
            index, com.dallevex.nimo.entity.protobuf.NimoHomePageBannerEntity.NMHomePageBannerEntity.getDefaultInstance());
      }
      /**
       * <code>repeated .NMHomePageBannerEntity bannerEntityList = 1;</code>
       */
      public java.util.List<com.dallevex.nimo.entity.protobuf.NimoHomePageBannerEntity.NMHomePageBannerEntity.Builder> 
           getBannerEntityListBuilderList() {
        return getBannerEntityListFieldBuilder().getBuilderList();
      }
      private com.google.protobuf.RepeatedFieldBuilderV3<
          com.dallevex.nimo.entity.protobuf.NimoHomePageBannerEntity.NMHomePageBannerEntity, com.dallevex.nimo.entity.protobuf.NimoHomePageBannerEntity.NMHomePageBannerEntity.Builder, com.dallevex.nimo.entity.protobuf.NimoHomePageBannerEntity.NMHomePageBannerEntityOrBuilder> 
          getBannerEntityListFieldBuilder() {
        if (bannerEntityListBuilder_ == null) {
          // Hands the current list, together with the flag saying whether this builder owns it, to
          // the new field builder. bannerEntityList_ is then nulled so the old reference is not
          // used again.
          bannerEntityListBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<
              com.dallevex.nimo.entity.protobuf.NimoHomePageBannerEntity.NMHomePageBannerEntity, com.dallevex.nimo.entity.protobuf.NimoHomePageBannerEntity.NMHomePageBannerEntity.Builder, com.dallevex.nimo.entity.protobuf.NimoHomePageBannerEntity.NMHomePageBannerEntityOrBuilder>(
                  bannerEntityList_,
                  ((bitField0_ & 0x00000001) == 0x00000001),
                  getParentForChildren(),
                  isClean());
          bannerEntityList_ = null;
        }
        return bannerEntityListBuilder_;
      }

      /**
       * Plain value for field 2 while bannerRecommendEntityBuilder_ is null; null here means
       * unset.
       */
      private com.dallevex.nimo.entity.protobuf.NimoHomePageBannerRecommendEntity.NMHomePageBannerRecommendEntity bannerRecommendEntity_;
      private com.google.protobuf.SingleFieldBuilderV3<
          com.dallevex.nimo.entity.protobuf.NimoHomePageBannerRecommendEntity.NMHomePageBannerRecommendEntity, com.dallevex.nimo.entity.protobuf.NimoHomePageBannerRecommendEntity.NMHomePageBannerRecommendEntity.Builder, com.dallevex.nimo.entity.protobuf.NimoHomePageBannerRecommendEntity.NMHomePageBannerRecommendEntityOrBuilder> bannerRecommendEntityBuilder_;
      /**
       * <code>.NMHomePageBannerRecommendEntity bannerRecommendEntity = 2;</code>
       */
      public boolean hasBannerRecommendEntity() {
        // Having a field builder counts as set even if no value was assigned. Calling
        // getBannerRecommendEntityBuilder alone therefore makes this true, and buildPartial then
        // gives the message a field 2.
        return bannerRecommendEntityBuilder_ != null || bannerRecommendEntity_ != null;
      }
      /**
       * <code>.NMHomePageBannerRecommendEntity bannerRecommendEntity = 2;</code>
       */
      public com.dallevex.nimo.entity.protobuf.NimoHomePageBannerRecommendEntity.NMHomePageBannerRecommendEntity getBannerRecommendEntity() {
        if (bannerRecommendEntityBuilder_ == null) {
          return bannerRecommendEntity_ == null ? com.dallevex.nimo.entity.protobuf.NimoHomePageBannerRecommendEntity.NMHomePageBannerRecommendEntity.getDefaultInstance() : bannerRecommendEntity_;
        } else {
          return bannerRecommendEntityBuilder_.getMessage();
        }
      }
      /**
       * <code>.NMHomePageBannerRecommendEntity bannerRecommendEntity = 2;</code>
       */
      public Builder setBannerRecommendEntity(com.dallevex.nimo.entity.protobuf.NimoHomePageBannerRecommendEntity.NMHomePageBannerRecommendEntity value) {
        if (bannerRecommendEntityBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          bannerRecommendEntity_ = value;
          onChanged();
        } else {
          bannerRecommendEntityBuilder_.setMessage(value);
        }
        return this;
      }
      /**
       * <code>.NMHomePageBannerRecommendEntity bannerRecommendEntity = 2;</code>
       */
      public Builder setBannerRecommendEntity(
          com.dallevex.nimo.entity.protobuf.NimoHomePageBannerRecommendEntity.NMHomePageBannerRecommendEntity.Builder builderForValue) {
        if (bannerRecommendEntityBuilder_ == null) {
          bannerRecommendEntity_ = builderForValue.build();
          onChanged();
        } else {
          bannerRecommendEntityBuilder_.setMessage(builderForValue.build());
        }
        return this;
      }
      /**
       * <code>.NMHomePageBannerRecommendEntity bannerRecommendEntity = 2;</code>
       */
      public Builder mergeBannerRecommendEntity(com.dallevex.nimo.entity.protobuf.NimoHomePageBannerRecommendEntity.NMHomePageBannerRecommendEntity value) {
        if (bannerRecommendEntityBuilder_ == null) {
          if (bannerRecommendEntity_ != null) {
            // With an existing value, a new message is built from it with value merged on top by
            // mergeEntity. buildPartial is used, so no initialization check runs.
            bannerRecommendEntity_ =
              com.dallevex.nimo.entity.protobuf.NimoHomePageBannerRecommendEntity.NMHomePageBannerRecommendEntity.newBuilder(bannerRecommendEntity_).mergeEntity(value).buildPartial();
          } else {
            // Without an existing value, value is adopted as it is.
            bannerRecommendEntity_ = value;
          }
          onChanged();
        } else {
          // In field-builder mode the merge is delegated to the field builder.
          bannerRecommendEntityBuilder_.mergeFrom(value);
        }
        return this;
      }
      /**
       * <code>.NMHomePageBannerRecommendEntity bannerRecommendEntity = 2;</code>
       */
      public Builder clearBannerRecommendEntity() {
        if (bannerRecommendEntityBuilder_ == null) {
          bannerRecommendEntity_ = null;
          onChanged();
        } else {
          // The field builder is discarded rather than cleared, so hasBannerRecommendEntity
          // returns false afterwards.
          bannerRecommendEntity_ = null;
          bannerRecommendEntityBuilder_ = null;
        }

        return this;
      }
      /**
       * <code>.NMHomePageBannerRecommendEntity bannerRecommendEntity = 2;</code>
       */
      public com.dallevex.nimo.entity.protobuf.NimoHomePageBannerRecommendEntity.NMHomePageBannerRecommendEntity.Builder getBannerRecommendEntityBuilder() {
        
        // Marks this builder changed, then returns the field builder's editable builder. Because
        // this creates the field builder, field 2 counts as set from here on.
        onChanged();
        return getBannerRecommendEntityFieldBuilder().getBuilder();
      }
      /**
       * <code>.NMHomePageBannerRecommendEntity bannerRecommendEntity = 2;</code>
       */
      public com.dallevex.nimo.entity.protobuf.NimoHomePageBannerRecommendEntity.NMHomePageBannerRecommendEntityOrBuilder getBannerRecommendEntityOrBuilder() {
        if (bannerRecommendEntityBuilder_ != null) {
          return bannerRecommendEntityBuilder_.getMessageOrBuilder();
        } else {
          return bannerRecommendEntity_ == null ?
              com.dallevex.nimo.entity.protobuf.NimoHomePageBannerRecommendEntity.NMHomePageBannerRecommendEntity.getDefaultInstance() : bannerRecommendEntity_;
        }
      }
      /**
       * <code>.NMHomePageBannerRecommendEntity bannerRecommendEntity = 2;</code>
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          com.dallevex.nimo.entity.protobuf.NimoHomePageBannerRecommendEntity.NMHomePageBannerRecommendEntity, com.dallevex.nimo.entity.protobuf.NimoHomePageBannerRecommendEntity.NMHomePageBannerRecommendEntity.Builder, com.dallevex.nimo.entity.protobuf.NimoHomePageBannerRecommendEntity.NMHomePageBannerRecommendEntityOrBuilder> 
          getBannerRecommendEntityFieldBuilder() {
        if (bannerRecommendEntityBuilder_ == null) {
          // Seeds the field builder with the current value, or with the default instance when
          // unset. The plain field is then nulled, so only the field builder holds field 2 until
          // clear drops it.
          bannerRecommendEntityBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              com.dallevex.nimo.entity.protobuf.NimoHomePageBannerRecommendEntity.NMHomePageBannerRecommendEntity, com.dallevex.nimo.entity.protobuf.NimoHomePageBannerRecommendEntity.NMHomePageBannerRecommendEntity.Builder, com.dallevex.nimo.entity.protobuf.NimoHomePageBannerRecommendEntity.NMHomePageBannerRecommendEntityOrBuilder>(
                  getBannerRecommendEntity(),
                  getParentForChildren(),
                  isClean());
          bannerRecommendEntity_ = null;
        }
        return bannerRecommendEntityBuilder_;
      }
      @java.lang.Override
      public final Builder setUnknownFields(
          final com.google.protobuf.UnknownFieldSet unknownFields) {
        // Unknown fields are replaced through the superclass's proto3 setter.
        return super.setUnknownFieldsProto3(unknownFields);
      }

      @java.lang.Override
      public final Builder mergeUnknownFields(
          final com.google.protobuf.UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }

    }

    private static final com.dallevex.nimo.entity.protobuf.NimoHomePageBannerView.NMHomePageBannerView DEFAULT_INSTANCE;
    static {
      // Shared empty instance from the no-argument constructor, with an empty list and field 2
      // unset. newBuilder, toBuilder and mergeView compare against it by identity.
      DEFAULT_INSTANCE = new com.dallevex.nimo.entity.protobuf.NimoHomePageBannerView.NMHomePageBannerView();
    }

    public static com.dallevex.nimo.entity.protobuf.NimoHomePageBannerView.NMHomePageBannerView getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static final com.google.protobuf.Parser<NMHomePageBannerView>
        PARSER = new com.google.protobuf.AbstractParser<NMHomePageBannerView>() {
      @java.lang.Override
      public NMHomePageBannerView parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new NMHomePageBannerView(input, extensionRegistry);
      }
    };

    public static com.google.protobuf.Parser<NMHomePageBannerView> parser() {
      return PARSER;
    }

    @java.lang.Override
    public com.google.protobuf.Parser<NMHomePageBannerView> getParserForType() {
      return PARSER;
    }

    @java.lang.Override
    public com.dallevex.nimo.entity.protobuf.NimoHomePageBannerView.NMHomePageBannerView getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Resolved once in the static block below; the getDescriptor methods of both the message and
   * Builder return it.
   */
  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_NMHomePageBannerView_descriptor;
  private static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_NMHomePageBannerView_fieldAccessorTable;

  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  /**
   * Not final, because it is assigned inside the assigner callback rather than directly in the
   * static block.
   */
  private static  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized schema for this file, split into string pieces and read only by the descriptor
    // builder below.
    java.lang.String[] descriptorData = {
      "\n\034NimoHomePageBannerView.proto\032\036NimoHome" +
      "PageBannerEntity.proto\032\'NimoHomePageBann" +
      "erRecommendEntity.proto\"\212\001\n\024NMHomePageB" +
      "annerView\0221\n\020bannerEntityList\030\001 \003(\0132\027.N" +
      "MHomePageBannerEntity\022?\n\025bannerRecommen" +
      "dEntity\030\002 \001(\0132 .NMHomePageBannerRecommen" +
      "dEntityB>\n$com.dallevex.nimo.homepage.data.p" +
      "rotobufB\026NimoHomePageBannerViewb\006proto3"
    };
    // Stores the built file descriptor once the library has assembled it
    com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
      new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
        @java.lang.Override
        public com.google.protobuf.ExtensionRegistry assignDescriptors(
            com.google.protobuf.Descriptors.FileDescriptor root) {
          // Records the built root so getDescriptor works. Returning null supplies no extension
          // registry.
          descriptor = root;
          return null;
        }
      };
    // Builds the file descriptor from the data above, linked to the two dependency files. Their
    // getFileDescriptor calls run first, which initializes those classes.
    com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          com.dallevex.nimo.entity.protobuf.NimoHomePageBannerEntity.getFileDescriptor(),
          com.dallevex.nimo.entity.protobuf.NimoHomePageBannerRecommendEntity.getFileDescriptor(),
        }, assigner);
    // Takes the message type at index 0. This lookup needs descriptor to have been set by the
    // assigner during the call above.
    internal_static_NMHomePageBannerView_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // The library matches these names to the accessor method stems, such as
    // getBannerEntityListList and hasBannerRecommendEntity, in field order. Renaming those methods
    // breaks reflective access.
    internal_static_NMHomePageBannerView_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_NMHomePageBannerView_descriptor,
        new java.lang.String[] { "BannerEntityList", "BannerRecommendEntity", });
    com.dallevex.nimo.entity.protobuf.NimoHomePageBannerEntity.getFileDescriptor();
    com.dallevex.nimo.entity.protobuf.NimoHomePageBannerRecommendEntity.getFileDescriptor();
  }

}
