/*
 * Defines one proto3 message with twelve scalar fields: six int32, one int64 and five strings. Its
 * descriptor and reflection table are built by two static blocks, which must run in textual order
 * because the second reads what the first assigns. Instances are immutable. They are created
 * either by a Builder, whose buildPartial assigns each field, or by PARSER, which runs the
 * stream-reading constructor. Writing, sizing, equality and hashing all skip or compare the same
 * twelve fields. Each string field holds either a String or a ByteString and converts lazily to
 * whichever form was last requested.
 */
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

/**
 * Holder for the static descriptor state and the nested message types; the private constructor
 * keeps it from being instantiated.
 */
public final class NimoHomePageGameDetail {
  private NimoHomePageGameDetail() {}
  /**
   * The schema declares no extensions, so registering with a lite registry adds nothing.
   */
  public static void registerAllExtensions(
          ExtensionRegistryLite registry) {
  }

  /**
   * Casts down to the lite overload so both registry kinds go through the same empty registration.
   */
  public static void registerAllExtensions(
          ExtensionRegistry registry) {
    registerAllExtensions(
            (ExtensionRegistryLite) registry);
  }
  /**
   * Read-only view shared by the immutable message and its Builder, so code that only reads values
   * can accept either one. Each string field has two getters: one returns decoded text and the
   * other returns the raw UTF-8 bytes.
   */
  public interface NMHomePageGameDetailOrBuilder extends
          MessageOrBuilder {

    /**
     * <code>int32 clientId = 1;</code>
     * @return The clientId.
     */
    int getClientId();

    /**
     * <code>int32 gameId = 2;</code>
     * @return The gameId.
     */
    int getGameId();

    /**
     * <code>string gameName = 3;</code>
     * @return The gameName.
     */
    String getGameName();
    /**
     * <code>string gameName = 3;</code>
     * @return The bytes for gameName.
     */
    ByteString
    getGameNameBytes();

    /**
     * <code>int32 id = 4;</code>
     * @return The id.
     */
    int getId();

    /**
     * <code>string logo = 5;</code>
     * @return The logo.
     */
    String getLogo();
    /**
     * <code>string logo = 5;</code>
     * @return The bytes for logo.
     */
    ByteString
    getLogoBytes();

    /**
     * <code>string name = 6;</code>
     * @return The name.
     */
    String getName();
    /**
     * <code>string name = 6;</code>
     * @return The bytes for name.
     */
    ByteString
    getNameBytes();

    /**
     * <code>string nameLang = 7;</code>
     * @return The nameLang.
     */
    String getNameLang();
    /**
     * <code>string nameLang = 7;</code>
     * @return The bytes for nameLang.
     */
    ByteString
    getNameLangBytes();

    /**
     * <code>int32 platform = 8;</code>
     * @return The platform.
     */
    int getPlatform();

    /**
     * <code>int32 pos = 9;</code>
     * @return The pos.
     */
    int getPos();

    /**
     * <code>int64 updateTime = 10;</code>
     * @return The updateTime.
     */
    long getUpdateTime();

    /**
     * <code>string clientName = 11;</code>
     * @return The clientName.
     */
    String getClientName();
    /**
     * <code>string clientName = 11;</code>
     * @return The bytes for clientName.
     */
    ByteString
    getClientNameBytes();

    /**
     * <code>int32 businessType = 12;</code>
     * @return The businessType.
     */
    int getBusinessType();
  }
  /**
   * Protobuf type {@code NMHomePageGameDetail}
   */
  public static final class NMHomePageGameDetail extends
          GeneratedMessageV3 implements
          NMHomePageGameDetailOrBuilder {
    private static final long serialVersionUID = 0L;
    // Use NMHomePageGameDetail.newBuilder() to construct.
    private NMHomePageGameDetail(GeneratedMessageV3.Builder<?> builder) {
      // The superclass constructor takes shared state from the builder; buildPartial assigns the
      // twelve field values after this returns.
      super(builder);
    }
    /**
     * Default state: numeric fields stay at Java's zero and strings are set to "", so no getter
     * ever sees null. Used for DEFAULT_INSTANCE and as the first step of parsing.
     */
    private NMHomePageGameDetail() {
      gameName_ = "";
      logo_ = "";
      name_ = "";
      nameLang_ = "";
      clientName_ = "";
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      // Holds tags that the parsing constructor did not recognise; writeTo appends them, so they
      // survive a parse and rewrite.
      return this.unknownFields;
    }
    private NMHomePageGameDetail(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      // Starting from the defaults means a field that is absent from the input keeps zero or "",
      // which matches proto3 omitting default values on the wire.
      this();
      // Fails fast on a null registry before any bytes are consumed.
      Objects.requireNonNull(extensionRegistry);
      UnknownFieldSet.Builder unknownFields =
              UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // Each tag packs (fieldNumber << 3) | wireType. For example, 26 = 3<<3 | 2 is field 3
          // (gameName) with a length-delimited value, and 80 = 10<<3 | 0 is field 10 (updateTime)
          // as a varint.
          int tag = input.readTag();
          switch (tag) {
            // readTag returns 0 at the end of input, which ends the loop normally.
            case 0:
              done = true;
              break;
            case 8: {

              // If a field number appears more than once, each read overwrites the previous value,
              // so the last occurrence wins.
              clientId_ = input.readInt32();
              break;
            }
            case 16: {

              gameId_ = input.readInt32();
              break;
            }
            case 26: {
              // readStringRequireUtf8 rejects invalid UTF-8 with InvalidProtocolBufferException
              // instead of storing undecodable text.
              String s = input.readStringRequireUtf8();

              gameName_ = s;
              break;
            }
            case 32: {

              id_ = input.readInt32();
              break;
            }
            case 42: {
              String s = input.readStringRequireUtf8();

              logo_ = s;
              break;
            }
            case 50: {
              String s = input.readStringRequireUtf8();

              name_ = s;
              break;
            }
            case 58: {
              String s = input.readStringRequireUtf8();

              nameLang_ = s;
              break;
            }
            case 64: {

              platform_ = input.readInt32();
              break;
            }
            case 72: {

              pos_ = input.readInt32();
              break;
            }
            case 80: {

              updateTime_ = input.readInt64();
              break;
            }
            case 90: {
              String s = input.readStringRequireUtf8();

              clientName_ = s;
              break;
            }
            case 96: {

              businessType_ = input.readInt32();
              break;
            }
            default: {
              // Handles any other tag, including a known field number sent with an unexpected wire
              // type. The tag is kept in unknownFields, and a false result stops the loop.
              if (!parseUnknownFieldProto3(
                      input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches the partly filled message so callers such as Builder.mergeFrom can keep the
        // fields read before the error.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Wraps other I/O failures so this constructor only ever throws
        // InvalidProtocolBufferException.
        throw new InvalidProtocolBufferException(e)
                .setUnfinishedMessage(this);
      } finally {
        // Runs on success and on failure, so even a partial message gets its collected unknown
        // fields.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
    getDescriptor() {
      return NimoHomePageGameDetail.descriptor;
    }

    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
      // ensureFieldAccessorsInitialized resolves the reflective getters and setters on first use,
      // using the camel-case names listed in the outer static block.
      return NimoHomePageGameDetail.fieldAccessorTable
              .ensureFieldAccessorsInitialized(
                      NMHomePageGameDetail.class, NMHomePageGameDetail.Builder.class);
    }

    /**
     * Field numbers match the tag values in the parsing switch; for example, field 1 as a varint
     * gives tag 1<<3 | 0 = 8.
     */
    public static final int CLIENTID_FIELD_NUMBER = 1;
    private int clientId_;
    /**
     * <code>int32 clientId = 1;</code>
     * @return The clientId.
     */
    @Override
    public int getClientId() {
      return clientId_;
    }

    public static final int GAMEID_FIELD_NUMBER = 2;
    private int gameId_;
    /**
     * <code>int32 gameId = 2;</code>
     * @return The gameId.
     */
    @Override
    public int getGameId() {
      return gameId_;
    }

    public static final int GAMENAME_FIELD_NUMBER = 3;
    /**
     * Holds either a String or a ByteString. Each getter converts when needed and stores the form
     * it produced, and volatile makes that stored reference visible to other threads reading the
     * same message.
     */
    private volatile Object gameName_;
    /**
     * <code>string gameName = 3;</code>
     * @return The gameName.
     */
    @Override
    public String getGameName() {
      // Reads the field once into a local, so the type test and the cast see the same object.
      Object ref = gameName_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
                (ByteString) ref;
        // Decodes and stores the String, so later calls return it without decoding again.
        String s = bs.toStringUtf8();
        gameName_ = s;
        return s;
      }
    }
    /**
     * <code>string gameName = 3;</code>
     * @return The bytes for gameName.
     */
    @Override
    public ByteString
    getGameNameBytes() {
      Object ref = gameName_;
      if (ref instanceof String) {
        // Encodes and stores the ByteString; writeTo and getSerializedSize call this getter, so
        // after the first serialisation the field holds bytes.
        ByteString b =
                ByteString.copyFromUtf8(
                        (String) ref);
        gameName_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int ID_FIELD_NUMBER = 4;
    private int id_;
    /**
     * <code>int32 id = 4;</code>
     * @return The id.
     */
    @Override
    public int getId() {
      return id_;
    }

    public static final int LOGO_FIELD_NUMBER = 5;
    /**
     * Uses the same String/ByteString caching as gameName_.
     */
    private volatile Object logo_;
    /**
     * <code>string logo = 5;</code>
     * @return The logo.
     */
    @Override
    public String getLogo() {
      Object ref = logo_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
                (ByteString) ref;
        String s = bs.toStringUtf8();
        logo_ = s;
        return s;
      }
    }
    /**
     * <code>string logo = 5;</code>
     * @return The bytes for logo.
     */
    @Override
    public ByteString
    getLogoBytes() {
      Object ref = logo_;
      if (ref instanceof String) {
        ByteString b =
                ByteString.copyFromUtf8(
                        (String) ref);
        logo_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int NAME_FIELD_NUMBER = 6;
    /**
     * Uses the same String/ByteString caching as gameName_.
     */
    private volatile Object name_;
    /**
     * <code>string name = 6;</code>
     * @return The name.
     */
    @Override
    public String getName() {
      Object ref = name_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
                (ByteString) ref;
        String s = bs.toStringUtf8();
        name_ = s;
        return s;
      }
    }
    /**
     * <code>string name = 6;</code>
     * @return The bytes for name.
     */
    @Override
    public ByteString
    getNameBytes() {
      Object ref = name_;
      if (ref instanceof String) {
        ByteString b =
                ByteString.copyFromUtf8(
                        (String) ref);
        name_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int NAMELANG_FIELD_NUMBER = 7;
    /**
     * Uses the same String/ByteString caching as gameName_.
     */
    private volatile Object nameLang_;
    /**
     * <code>string nameLang = 7;</code>
     * @return The nameLang.
     */
    @Override
    public String getNameLang() {
      Object ref = nameLang_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
                (ByteString) ref;
        String s = bs.toStringUtf8();
        nameLang_ = s;
        return s;
      }
    }
    /**
     * <code>string nameLang = 7;</code>
     * @return The bytes for nameLang.
     */
    @Override
    public ByteString
    getNameLangBytes() {
      Object ref = nameLang_;
      if (ref instanceof String) {
        ByteString b =
                ByteString.copyFromUtf8(
                        (String) ref);
        nameLang_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int PLATFORM_FIELD_NUMBER = 8;
    private int platform_;
    /**
     * <code>int32 platform = 8;</code>
     * @return The platform.
     */
    @Override
    public int getPlatform() {
      return platform_;
    }

    public static final int POS_FIELD_NUMBER = 9;
    private int pos_;
    /**
     * <code>int32 pos = 9;</code>
     * @return The pos.
     */
    @Override
    public int getPos() {
      return pos_;
    }

    public static final int UPDATETIME_FIELD_NUMBER = 10;
    /**
     * A 64-bit value; it is read with readInt64 and sized with computeInt64Size.
     */
    private long updateTime_;
    /**
     * <code>int64 updateTime = 10;</code>
     * @return The updateTime.
     */
    @Override
    public long getUpdateTime() {
      return updateTime_;
    }

    public static final int CLIENTNAME_FIELD_NUMBER = 11;
    /**
     * Uses the same String/ByteString caching as gameName_.
     */
    private volatile Object clientName_;
    /**
     * <code>string clientName = 11;</code>
     * @return The clientName.
     */
    @Override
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
     * @return The bytes for clientName.
     */
    @Override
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

    public static final int BUSINESSTYPE_FIELD_NUMBER = 12;
    private int businessType_;
    /**
     * <code>int32 businessType = 12;</code>
     * @return The businessType.
     */
    @Override
    public int getBusinessType() {
      return businessType_;
    }

    /**
     * -1 means not yet checked and 1 means initialized. No field is required, so the first call
     * records 1 and every call returns true.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
      // Writes fields in field-number order and skips zero numbers and empty strings. A message
      // with only clientId = 5 writes the two bytes 0x08 0x05: tag 1<<3 | 0, then the varint 5.
      if (clientId_ != 0) {
        output.writeInt32(1, clientId_);
      }
      if (gameId_ != 0) {
        output.writeInt32(2, gameId_);
      }
      // The emptiness test goes through the bytes getter, which also leaves gameName_ holding a
      // ByteString, so writeString emits it without encoding again.
      if (!getGameNameBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 3, gameName_);
      }
      if (id_ != 0) {
        output.writeInt32(4, id_);
      }
      if (!getLogoBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 5, logo_);
      }
      if (!getNameBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 6, name_);
      }
      if (!getNameLangBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 7, nameLang_);
      }
      if (platform_ != 0) {
        output.writeInt32(8, platform_);
      }
      if (pos_ != 0) {
        output.writeInt32(9, pos_);
      }
      if (updateTime_ != 0L) {
        output.writeInt64(10, updateTime_);
      }
      if (!getClientNameBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 11, clientName_);
      }
      if (businessType_ != 0) {
        output.writeInt32(12, businessType_);
      }
      // Unknown fields are written after all known fields.
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // -1 means the size has not been computed yet. Because the message is immutable, it is
      // computed once and reused.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      // The skip conditions here must match writeTo exactly, otherwise a length-prefixed write
      // would declare a size different from the bytes emitted.
      if (clientId_ != 0) {
        // Counts the tag byte plus the varint. clientId = 5 costs 2 bytes, while a negative int32
        // is sign-extended to 64 bits and costs 1 + 10 = 11 bytes.
        size += CodedOutputStream
                .computeInt32Size(1, clientId_);
      }
      if (gameId_ != 0) {
        size += CodedOutputStream
                .computeInt32Size(2, gameId_);
      }
      if (!getGameNameBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(3, gameName_);
      }
      if (id_ != 0) {
        size += CodedOutputStream
                .computeInt32Size(4, id_);
      }
      if (!getLogoBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(5, logo_);
      }
      if (!getNameBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(6, name_);
      }
      if (!getNameLangBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(7, nameLang_);
      }
      if (platform_ != 0) {
        size += CodedOutputStream
                .computeInt32Size(8, platform_);
      }
      if (pos_ != 0) {
        size += CodedOutputStream
                .computeInt32Size(9, pos_);
      }
      if (updateTime_ != 0L) {
        size += CodedOutputStream
                .computeInt64Size(10, updateTime_);
      }
      if (!getClientNameBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(11, clientName_);
      }
      if (businessType_ != 0) {
        size += CodedOutputStream
                .computeInt32Size(12, businessType_);
      }
      // Unknown fields count toward the size just as writeTo emits them.
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
        return true;
      }
      // An object of any other type is passed to the superclass comparison.
      if (!(obj instanceof NMHomePageGameDetail)) {
        return super.equals(obj);
      }
      NMHomePageGameDetail other = (NMHomePageGameDetail) obj;

      // Strings are compared through the decoding getters, so one message holding a String and
      // another holding a ByteString of the same text are equal. Unknown fields must match too.
      return getClientId()
              == other.getClientId()
              && getGameId()
              == other.getGameId()
              && getGameName()
              .equals(other.getGameName())
              && getId()
              == other.getId()
              && getLogo()
              .equals(other.getLogo())
              && getName()
              .equals(other.getName())
              && getNameLang()
              .equals(other.getNameLang())
              && getPlatform()
              == other.getPlatform()
              && getPos()
              == other.getPos()
              && getUpdateTime()
              == other.getUpdateTime()
              && getClientName()
              .equals(other.getClientName())
              && getBusinessType()
              == other.getBusinessType()
              && unknownFields.equals(other.unknownFields);
    }

    @Override
    public int hashCode() {
      // 0 means not yet computed. If the computed hash happens to be 0, it is recomputed on each
      // call but gives the same value.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Starts from 41 and the descriptor, then mixes each field number with factor 37 and its
      // value with factor 53, so equal messages from equals give equal hashes.
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = (37 * hash) + CLIENTID_FIELD_NUMBER;
      hash = (53 * hash) + getClientId();
      hash = (37 * hash) + GAMEID_FIELD_NUMBER;
      hash = (53 * hash) + getGameId();
      hash = (37 * hash) + GAMENAME_FIELD_NUMBER;
      hash = (53 * hash) + getGameName().hashCode();
      hash = (37 * hash) + ID_FIELD_NUMBER;
      hash = (53 * hash) + getId();
      hash = (37 * hash) + LOGO_FIELD_NUMBER;
      hash = (53 * hash) + getLogo().hashCode();
      hash = (37 * hash) + NAME_FIELD_NUMBER;
      hash = (53 * hash) + getName().hashCode();
      hash = (37 * hash) + NAMELANG_FIELD_NUMBER;
      hash = (53 * hash) + getNameLang().hashCode();
      hash = (37 * hash) + PLATFORM_FIELD_NUMBER;
      hash = (53 * hash) + getPlatform();
      hash = (37 * hash) + POS_FIELD_NUMBER;
      hash = (53 * hash) + getPos();
      hash = (37 * hash) + UPDATETIME_FIELD_NUMBER;
      // Folds the 64-bit value into an int before mixing it in.
      hash = (53 * hash) + Internal.hashLong(
              getUpdateTime());
      hash = (37 * hash) + CLIENTNAME_FIELD_NUMBER;
      hash = (53 * hash) + getClientName().hashCode();
      hash = (37 * hash) + BUSINESSTYPE_FIELD_NUMBER;
      hash = (53 * hash) + getBusinessType();
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static NMHomePageGameDetail parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
      // The byte-based overloads delegate to PARSER and report malformed data as
      // InvalidProtocolBufferException.
      return PARSER.parseFrom(data);
    }
    public static NMHomePageGameDetail parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static NMHomePageGameDetail parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static NMHomePageGameDetail parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static NMHomePageGameDetail parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static NMHomePageGameDetail parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static NMHomePageGameDetail parseFrom(InputStream input)
            throws IOException {
      // The stream overloads go through parseWithIOException, which surfaces an underlying stream
      // failure as a plain IOException.
      return GeneratedMessageV3
              .parseWithIOException(PARSER, input);
    }
    public static NMHomePageGameDetail parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessageV3
              .parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static NMHomePageGameDetail parseDelimitedFrom(InputStream input)
            throws IOException {
      // Reads a varint length prefix first and then exactly that many bytes, so several messages
      // can be read back-to-back from one stream.
      return GeneratedMessageV3
              .parseDelimitedWithIOException(PARSER, input);
    }
    public static NMHomePageGameDetail parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessageV3
              .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static NMHomePageGameDetail parseFrom(
            CodedInputStream input)
            throws IOException {
      return GeneratedMessageV3
              .parseWithIOException(PARSER, input);
    }
    public static NMHomePageGameDetail parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessageV3
              .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      // The default instance's toBuilder returns a fresh, empty Builder.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(NMHomePageGameDetail prototype) {
      // Starts empty and merges the prototype. Merge copies only non-default values, which
      // reproduces the prototype because absent fields are the defaults anyway.
      return DEFAULT_INSTANCE.toBuilder().mergeDetail(prototype);
    }
    @Override
    public Builder toBuilder() {
      // The default instance has nothing to merge, so it skips the merge step.
      return this == DEFAULT_INSTANCE
              ? new Builder() : new Builder().mergeDetail(this);
    }

    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
      // Used when this message is nested in a parent builder; the parent is passed on so changes
      // can be reported upward.
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code NMHomePageGameDetail}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            NMHomePageGameDetailOrBuilder {
      /**
       * Builder keeps its own mutable copy of every field and exposes the same descriptor and
       * accessor table as the message.
       */
      public static final Descriptors.Descriptor
      getDescriptor() {
        return NimoHomePageGameDetail.descriptor;
      }

      @Override
      protected FieldAccessorTable
      internalGetFieldAccessorTable() {
        return NimoHomePageGameDetail.fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        NMHomePageGameDetail.class, NMHomePageGameDetail.Builder.class);
      }

      // Construct using NimoHomePageGameDetail.NMHomePageGameDetail.newBuilder()
      private Builder() {
        // Reached only through newBuilder and toBuilder.
        maybeForceBuilderInitialization();
      }

      private Builder(
              BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (NMHomePageGameDetail.alwaysUseFieldBuilders) {
        }
      }
      @Override
      public Builder clear() {
        // super.clear resets the base builder state such as unknown fields; every field then
        // returns to the same defaults as the no-arg message constructor.
        super.clear();
        clientId_ = 0;

        gameId_ = 0;

        gameName_ = "";

        id_ = 0;

        logo_ = "";

        name_ = "";

        nameLang_ = "";

        platform_ = 0;

        pos_ = 0;

        updateTime_ = 0L;

        clientName_ = "";

        businessType_ = 0;

        return this;
      }

      @Override
      public Descriptors.Descriptor
      getDescriptorForType() {
        return NimoHomePageGameDetail.descriptor;
      }

      @Override
      public NMHomePageGameDetail getDefaultInstanceForType() {
        // Returns the shared all-default message.
        return NMHomePageGameDetail.getDefaultInstance();
      }

      @Override
      public NMHomePageGameDetail build() {
        NMHomePageGameDetail result = buildPartial();
        // The message's isInitialized returns true here, so build gives the same result as
        // buildPartial.
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public NMHomePageGameDetail buildPartial() {
        // Each field value is assigned into the new message. Strings move as the same immutable
        // String or ByteString object, so later builder changes do not affect the built result.
        NMHomePageGameDetail result = new NMHomePageGameDetail(this);
        result.clientId_ = clientId_;
        result.gameId_ = gameId_;
        result.gameName_ = gameName_;
        result.id_ = id_;
        result.logo_ = logo_;
        result.name_ = name_;
        result.nameLang_ = nameLang_;
        result.platform_ = platform_;
        result.pos_ = pos_;
        result.updateTime_ = updateTime_;
        result.clientName_ = clientName_;
        result.businessType_ = businessType_;
        onBuilt();
        return result;
      }

      @Override
      public Builder clone() {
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
        // Same-type messages take the direct field merge; any other Message falls back to the
        // superclass merge.
        if (other instanceof NMHomePageGameDetail) {
          return mergeDetail((NMHomePageGameDetail)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeDetail(NMHomePageGameDetail other) {
        // Merging the default instance changes nothing and returns early.
        if (other == NMHomePageGameDetail.getDefaultInstance()) return this;
        // Proto3 merge semantics apply: only non-zero and non-empty values from other overwrite
        // this builder, so a zero in other cannot clear a field. For example, with pos = 3 here,
        // other.pos = 0 leaves 3, while other.pos = 7 sets 7.
        if (other.getClientId() != 0) {
          setClientId(other.getClientId());
        }
        if (other.getGameId() != 0) {
          setGameId(other.getGameId());
        }
        if (!other.getGameName().isEmpty()) {
          // Takes other's stored reference, in whatever form it is cached, and then reports the
          // change to any parent.
          gameName_ = other.gameName_;
          onChanged();
        }
        if (other.getId() != 0) {
          setId(other.getId());
        }
        if (!other.getLogo().isEmpty()) {
          logo_ = other.logo_;
          onChanged();
        }
        if (!other.getName().isEmpty()) {
          name_ = other.name_;
          onChanged();
        }
        if (!other.getNameLang().isEmpty()) {
          nameLang_ = other.nameLang_;
          onChanged();
        }
        if (other.getPlatform() != 0) {
          setPlatform(other.getPlatform());
        }
        if (other.getPos() != 0) {
          setPos(other.getPos());
        }
        if (other.getUpdateTime() != 0L) {
          setUpdateTime(other.getUpdateTime());
        }
        if (!other.getClientName().isEmpty()) {
          clientName_ = other.clientName_;
          onChanged();
        }
        if (other.getBusinessType() != 0) {
          setBusinessType(other.getBusinessType());
        }
        // Unknown fields are combined, not replaced, and a final onChanged covers the case where
        // only unknown fields differed.
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        // The message type has no required fields, so a builder is complete at any time.
        return true;
      }

      @Override
      public Builder mergeFrom(
              CodedInputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws IOException {
        NMHomePageGameDetail parsedMessage = null;
        try {
          // Parses into a separate message first and then merges it, so the merge follows
          // mergeDetail's non-default-only rule.
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // On a parse error, the partly read message is kept so the finally block can still merge
          // the fields read before the failure.
          parsedMessage = (NMHomePageGameDetail) e.getUnfinishedMessage();
          // Rethrows the original IOException if the parse failure wrapped one.
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeDetail(parsedMessage);
          }
        }
        return this;
      }

      /**
       * Builder copy of field 1; onChanged after every write lets a parent builder notice the
       * change.
       */
      private int clientId_ ;
      /**
       * <code>int32 clientId = 1;</code>
       * @return The clientId.
       */
      @Override
      public int getClientId() {
        return clientId_;
      }
      /**
       * <code>int32 clientId = 1;</code>
       * @param value The clientId to set.
       * @return This builder for chaining.
       */
      public Builder setClientId(int value) {

        clientId_ = value;
        // onChanged reports the change to any parent builder; without it, the parent could keep a
        // stale built value.
        onChanged();
        return this;
      }
      /**
       * <code>int32 clientId = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearClientId() {

        clientId_ = 0;
        onChanged();
        return this;
      }

      private int gameId_ ;
      /**
       * <code>int32 gameId = 2;</code>
       * @return The gameId.
       */
      @Override
      public int getGameId() {
        return gameId_;
      }
      /**
       * <code>int32 gameId = 2;</code>
       * @param value The gameId to set.
       * @return This builder for chaining.
       */
      public Builder setGameId(int value) {

        gameId_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>int32 gameId = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearGameId() {

        gameId_ = 0;
        onChanged();
        return this;
      }

      private Object gameName_ = "";
      /**
       * <code>string gameName = 3;</code>
       * @return The gameName.
       */
      @Override
      public String getGameName() {
        // Uses the same lazy String/ByteString caching as the message, but the field is not
        // volatile here.
        Object ref = gameName_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          gameName_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string gameName = 3;</code>
       * @return The bytes for gameName.
       */
      @Override
      public ByteString
      getGameNameBytes() {
        Object ref = gameName_;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8(
                  (String) ref);
          gameName_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string gameName = 3;</code>
       * @param value The gameName to set.
       * @return This builder for chaining.
       */
      public Builder setGameName(
              String value) {
        // null is rejected, while "" is accepted and is simply left out when the message is
        // written.
        Objects.requireNonNull(value);

        gameName_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string gameName = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearGameName() {

        // Resets to the default instance's value, which is "".
        gameName_ = getDefaultInstance().getGameName();
        onChanged();
        return this;
      }
      /**
       * <code>string gameName = 3;</code>
       * @param value The bytes for gameName to set.
       * @return This builder for chaining.
       */
      public Builder setGameNameBytes(
              ByteString value) {
        Objects.requireNonNull(value);
        // Rejects bytes that are not valid UTF-8 here, so a built message never holds text that
        // readStringRequireUtf8 would refuse when parsing.
        checkByteStringIsUtf8(value);

        gameName_ = value;
        onChanged();
        return this;
      }

      private int id_ ;
      /**
       * <code>int32 id = 4;</code>
       * @return The id.
       */
      @Override
      public int getId() {
        return id_;
      }
      /**
       * <code>int32 id = 4;</code>
       * @param value The id to set.
       * @return This builder for chaining.
       */
      public Builder setId(int value) {

        id_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>int32 id = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearId() {

        id_ = 0;
        onChanged();
        return this;
      }

      /**
       * Builder copy of field 5, with the same setter rules as gameName_.
       */
      private Object logo_ = "";
      /**
       * <code>string logo = 5;</code>
       * @return The logo.
       */
      @Override
      public String getLogo() {
        Object ref = logo_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          logo_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string logo = 5;</code>
       * @return The bytes for logo.
       */
      @Override
      public ByteString
      getLogoBytes() {
        Object ref = logo_;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8(
                  (String) ref);
          logo_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string logo = 5;</code>
       * @param value The logo to set.
       * @return This builder for chaining.
       */
      public Builder setLogo(
              String value) {
        Objects.requireNonNull(value);

        logo_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string logo = 5;</code>
       * @return This builder for chaining.
       */
      public Builder clearLogo() {

        logo_ = getDefaultInstance().getLogo();
        onChanged();
        return this;
      }
      /**
       * <code>string logo = 5;</code>
       * @param value The bytes for logo to set.
       * @return This builder for chaining.
       */
      public Builder setLogoBytes(
              ByteString value) {
        Objects.requireNonNull(value);
        checkByteStringIsUtf8(value);

        logo_ = value;
        onChanged();
        return this;
      }

      /**
       * Builder copy of field 6, with the same setter rules as gameName_.
       */
      private Object name_ = "";
      /**
       * <code>string name = 6;</code>
       * @return The name.
       */
      @Override
      public String getName() {
        Object ref = name_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          name_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string name = 6;</code>
       * @return The bytes for name.
       */
      @Override
      public ByteString
      getNameBytes() {
        Object ref = name_;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8(
                  (String) ref);
          name_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string name = 6;</code>
       * @param value The name to set.
       * @return This builder for chaining.
       */
      public Builder setName(
              String value) {
        Objects.requireNonNull(value);

        name_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string name = 6;</code>
       * @return This builder for chaining.
       */
      public Builder clearName() {

        name_ = getDefaultInstance().getName();
        onChanged();
        return this;
      }
      /**
       * <code>string name = 6;</code>
       * @param value The bytes for name to set.
       * @return This builder for chaining.
       */
      public Builder setNameBytes(
              ByteString value) {
        Objects.requireNonNull(value);
        checkByteStringIsUtf8(value);

        name_ = value;
        onChanged();
        return this;
      }

      /**
       * Builder copy of field 7, with the same setter rules as gameName_.
       */
      private Object nameLang_ = "";
      /**
       * <code>string nameLang = 7;</code>
       * @return The nameLang.
       */
      @Override
      public String getNameLang() {
        Object ref = nameLang_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          nameLang_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string nameLang = 7;</code>
       * @return The bytes for nameLang.
       */
      @Override
      public ByteString
      getNameLangBytes() {
        Object ref = nameLang_;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8(
                  (String) ref);
          nameLang_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string nameLang = 7;</code>
       * @param value The nameLang to set.
       * @return This builder for chaining.
       */
      public Builder setNameLang(
              String value) {
        Objects.requireNonNull(value);

        nameLang_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string nameLang = 7;</code>
       * @return This builder for chaining.
       */
      public Builder clearNameLang() {

        nameLang_ = getDefaultInstance().getNameLang();
        onChanged();
        return this;
      }
      /**
       * <code>string nameLang = 7;</code>
       * @param value The bytes for nameLang to set.
       * @return This builder for chaining.
       */
      public Builder setNameLangBytes(
              ByteString value) {
        Objects.requireNonNull(value);
        checkByteStringIsUtf8(value);

        nameLang_ = value;
        onChanged();
        return this;
      }

      private int platform_ ;
      /**
       * <code>int32 platform = 8;</code>
       * @return The platform.
       */
      @Override
      public int getPlatform() {
        return platform_;
      }
      /**
       * <code>int32 platform = 8;</code>
       * @param value The platform to set.
       * @return This builder for chaining.
       */
      public Builder setPlatform(int value) {

        platform_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>int32 platform = 8;</code>
       * @return This builder for chaining.
       */
      public Builder clearPlatform() {

        platform_ = 0;
        onChanged();
        return this;
      }

      private int pos_ ;
      /**
       * <code>int32 pos = 9;</code>
       * @return The pos.
       */
      @Override
      public int getPos() {
        return pos_;
      }
      /**
       * <code>int32 pos = 9;</code>
       * @param value The pos to set.
       * @return This builder for chaining.
       */
      public Builder setPos(int value) {

        pos_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>int32 pos = 9;</code>
       * @return This builder for chaining.
       */
      public Builder clearPos() {

        pos_ = 0;
        onChanged();
        return this;
      }

      /**
       * Builder copy of the int64 field 10; 0L is the value that is left out when writing.
       */
      private long updateTime_ ;
      /**
       * <code>int64 updateTime = 10;</code>
       * @return The updateTime.
       */
      @Override
      public long getUpdateTime() {
        return updateTime_;
      }
      /**
       * <code>int64 updateTime = 10;</code>
       * @param value The updateTime to set.
       * @return This builder for chaining.
       */
      public Builder setUpdateTime(long value) {

        updateTime_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>int64 updateTime = 10;</code>
       * @return This builder for chaining.
       */
      public Builder clearUpdateTime() {

        updateTime_ = 0L;
        onChanged();
        return this;
      }

      /**
       * Builder copy of field 11, with the same setter rules as gameName_.
       */
      private Object clientName_ = "";
      /**
       * <code>string clientName = 11;</code>
       * @return The clientName.
       */
      @Override
      public String getClientName() {
        Object ref = clientName_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          clientName_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string clientName = 11;</code>
       * @return The bytes for clientName.
       */
      @Override
      public ByteString
      getClientNameBytes() {
        Object ref = clientName_;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8(
                  (String) ref);
          clientName_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string clientName = 11;</code>
       * @param value The clientName to set.
       * @return This builder for chaining.
       */
      public Builder setClientName(
              String value) {
        Objects.requireNonNull(value);

        clientName_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string clientName = 11;</code>
       * @return This builder for chaining.
       */
      public Builder clearClientName() {

        clientName_ = getDefaultInstance().getClientName();
        onChanged();
        return this;
      }
      /**
       * <code>string clientName = 11;</code>
       * @param value The bytes for clientName to set.
       * @return This builder for chaining.
       */
      public Builder setClientNameBytes(
              ByteString value) {
        Objects.requireNonNull(value);
        checkByteStringIsUtf8(value);

        clientName_ = value;
        onChanged();
        return this;
      }

      /**
       * Builder copy of field 12; 0 is the value that is left out when writing.
       */
      private int businessType_ ;
      /**
       * <code>int32 businessType = 12;</code>
       * @return The businessType.
       */
      @Override
      public int getBusinessType() {
        return businessType_;
      }
      /**
       * <code>int32 businessType = 12;</code>
       * @param value The businessType to set.
       * @return This builder for chaining.
       */
      public Builder setBusinessType(int value) {

        businessType_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>int32 businessType = 12;</code>
       * @return This builder for chaining.
       */
      public Builder clearBusinessType() {

        businessType_ = 0;
        onChanged();
        return this;
      }
      @Override
      public final Builder setUnknownFields(
              final UnknownFieldSet unknownFields) {
        // Uses the proto3 variant of unknown-field replacement, matching the proto3 parsing done
        // in the message constructor.
        return super.setUnknownFieldsProto3(unknownFields);
      }

      @Override
      public final Builder mergeUnknownFields(
              final UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }
    }

    /**
     * The single shared all-default message: getDefaultInstance returns it, newBuilder starts from
     * it, and mergeDetail compares against it by identity.
     */
    private static final NMHomePageGameDetail DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new NMHomePageGameDetail();
    }

    public static NMHomePageGameDetail getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static final Parser<NMHomePageGameDetail>
            PARSER = new AbstractParser<NMHomePageGameDetail>() {
      @Override
      public NMHomePageGameDetail parsePartialFrom(
              CodedInputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
        return new NMHomePageGameDetail(input, extensionRegistry);
      }
    };

    public static Parser<NMHomePageGameDetail> parser() {
      return PARSER;
    }

    @Override
    public Parser<NMHomePageGameDetail> getParserForType() {
      return PARSER;
    }

    @Override
    public NMHomePageGameDetail getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Message descriptor assigned in the second static block, after the file descriptor exists.
   */
  private static final Descriptors.Descriptor
          descriptor;
  private static final
  GeneratedMessageV3.FieldAccessorTable fieldAccessorTable;
  public static Descriptors.FileDescriptor
  getFileDescriptor() {
    return fileDescriptor;
  }
  /**
   * Not final because it is assigned inside the assigner callback and not directly in the static
   * initializer.
   */
  private static  Descriptors.FileDescriptor
          fileDescriptor;
  static {
    // Serialized form of the schema file, split across string pieces. Its field numbers and types
    // must agree with the tags handled by parsing and writing above.
    String[] descriptorData = {
            "\n\034NimoHomePageGameDetail.proto\"\341\001\n\024NMHo" +
                    "mePageGameDetail\022\020\n\010clientId\030\001 \001(\005\022\016\n\006g" +
                    "ameId\030\002 \001(\005\022\020\n\010gameName\030\003 \001(\t\022\n\n\002id\030\004 \001" +
                    "(\005\022\f\n\004logo\030\005 \001(\t\022\f\n\004name\030\006 \001(\t\022\020\n\010nameLa" +
                    "ng\030\007 \001(\t\022\020\n\010platform\030\010 \001(\005\022\013\n\003pos\030\t \001(\005" +
                    "\022\022\n\nupdateTime\030\n \001(\003\022\022\n\nclientName\030\013 \001(" +
                    "\t\022\024\n\014businessType\030\014 \001(\005B>\n$com.dallevex.nimo" +
                    ".homepage.data.protobufB\026NimoHomePageGam" +
                    "eDetailb\006proto3"
    };
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
            new Descriptors.FileDescriptor.    InternalDescriptorAssigner() {
              @Override
              public ExtensionRegistry assignDescriptors(
                      Descriptors.FileDescriptor root) {
                fileDescriptor = root;
                return null;
              }
            };
    // The empty array means the schema depends on no other files.
    Descriptors.FileDescriptor
            .internalBuildGeneratedFileFrom(descriptorData,
                    new Descriptors.FileDescriptor[] {
                    }, assigner);
  }
  static {
    // This block runs after the previous static block in textual order, so fileDescriptor is
    // already set. It takes the file's first message type.
    descriptor = getFileDescriptor().getMessageTypes().get(0);
    // The names must be the camel-case field names in field-number order, because the accessor
    // table finds methods such as getClientId and setClientId by these names.
    fieldAccessorTable = new
            GeneratedMessageV3.FieldAccessorTable(
            descriptor,
            new String[] { "ClientId", "GameId", "GameName", "Id", "Logo", "Name", "NameLang", "Platform", "Pos", "UpdateTime", "ClientName", "BusinessType", });
  }
}
