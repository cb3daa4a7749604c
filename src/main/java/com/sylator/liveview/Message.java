package com.sylator.liveview;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Message {
  private Message() {}
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
  public interface ProtoClickEventOrBuilder extends
      MessageLiteOrBuilder {
    boolean hasX();
    float getX();
    boolean hasY();
    float getY();
    @Override
    MessageLite getDefaultInstanceForType();
    boolean isInitialized();
  }
  
  public static final class ProtoClickEvent extends
      GeneratedMessageLite<ProtoClickEvent, ProtoClickEvent.Builder> implements
      ProtoClickEventOrBuilder {
    private ProtoClickEvent() {
    }
    private int bitField0_;
    private byte memoizedIsInitialized = 2;
    public static final int X_FIELD_NUMBER = 1;
    private float x_;
    
    @Override
    public boolean hasX() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    
    @Override
    public float getX() {
      return x_;
    }
    private void setX(float value) {
      bitField0_ |= 0x00000001;
      x_ = value;
    }
    private void clearX() {
      bitField0_ = (bitField0_ & ~0x00000001);
      x_ = 0F;
    }
    
    public static final int Y_FIELD_NUMBER = 2;
    private float y_;
    
    @Override
    public boolean hasY() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    
    @Override
    public float getY() {
      return y_;
    }
    private void setY(float value) {
      bitField0_ |= 0x00000002;
      y_ = value;
    }
    private void clearY() {
      bitField0_ = (bitField0_ & ~0x00000002);
      y_ = 0F;
    }
    
    public static ProtoClickEvent parseFrom(
        CodedInputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ProtoClickEvent parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ProtoClickEvent parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ProtoClickEvent parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ProtoClickEvent parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ProtoClickEvent parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ProtoClickEvent parseFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static ProtoClickEvent parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ProtoClickEvent parseDelimitedFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ProtoClickEvent parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ProtoClickEvent parseFrom(ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ProtoClickEvent parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(ProtoClickEvent prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }
    
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          ProtoClickEvent, Builder> implements
        ProtoClickEventOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }
      
      @Override
      public boolean hasX() {
        return instance.hasX();
      }
      
      @Override
      public float getX() {
        return instance.getX();
      }
      
      public Builder setX(float value) {
        copyOnWrite();
        instance.setX(value);
        return this;
      }
      
      public Builder clearX() {
        copyOnWrite();
        instance.clearX();
        return this;
      }
      
      @Override
      public boolean hasY() {
        return instance.hasY();
      }
      
      @Override
      public float getY() {
        return instance.getY();
      }
      
      public Builder setY(float value) {
        copyOnWrite();
        instance.setY(value);
        return this;
      }
      
      public Builder clearY() {
        copyOnWrite();
        instance.clearY();
        return this;
      }
      
    }
    @Override
    public final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      // Dispatches on the ordinal of the requested operation.
      switch (method.ordinal()) {
        case 3: {
          return new ProtoClickEvent();
        }
        case 4: {
          return new Builder();
        }
        case 2: {
            Object[] objects = new Object[] {
              "bitField0_",
              "x_",
              "y_",
            };
            String info =
                "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0002" +
                "\u0001\u1501\u0000\u0002\u1501\u0001";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case 5: {
          return DEFAULT_INSTANCE;
        }
        case 6: {
          Parser<ProtoClickEvent> parser = PARSER;
          if (parser == null) {
            synchronized (ProtoClickEvent.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<ProtoClickEvent>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        case 0: {
          return memoizedIsInitialized;
        }
        case 1: {
          memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);
          return null;
        }
      }
      throw new UnsupportedOperationException();
    }
    

    private static final ProtoClickEvent DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new ProtoClickEvent();
      GeneratedMessageLite.registerDefaultInstance(
          ProtoClickEvent.class, DEFAULT_INSTANCE);
    }
    public static ProtoClickEvent getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<ProtoClickEvent> PARSER;
    public static Parser<ProtoClickEvent> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
  
  public interface ProtoMessageListOrBuilder extends
      MessageLiteOrBuilder {
    
    java.util.List<ProtoMessage> 
        getMessagesList();
    ProtoMessage getMessages(int index);
    int getMessagesCount();
    @Override
    MessageLite getDefaultInstanceForType();
    boolean isInitialized();
  }
  
  public static final class ProtoMessageList extends
      GeneratedMessageLite<ProtoMessageList, ProtoMessageList.Builder> implements
      ProtoMessageListOrBuilder {
    private ProtoMessageList() {
      messages_ = GeneratedMessageLite.emptyProtobufList();
    }
    private byte memoizedIsInitialized = 2;
    public static final int MESSAGES_FIELD_NUMBER = 1;
    private Internal.ProtobufList<ProtoMessage> messages_;
    @Override
    public java.util.List<ProtoMessage> getMessagesList() {
      return messages_;
    }
    public java.util.List<? extends ProtoMessageOrBuilder> 
        getMessagesOrBuilderList() {
      return messages_;
    }
    @Override
    public int getMessagesCount() {
      return messages_.size();
    }
    @Override
    public ProtoMessage getMessages(int index) {
      return messages_.get(index);
    }
    public ProtoMessageOrBuilder getMessagesOrBuilder(
        int index) {
      return messages_.get(index);
    }
    private void ensureMessagesIsMutable() {
      Internal.ProtobufList<ProtoMessage> tmp = messages_;
      // Copy the list on first write unless it is still mutable.
      if (!tmp.isModifiable()) {
        messages_ = GeneratedMessageLite.mutableCopy(tmp);
      }
    }
    private void setMessages(
        int index, ProtoMessage value) {
      value.getClass();
  ensureMessagesIsMutable();
      messages_.set(index, value);
    }
    private void addMessages(ProtoMessage value) {
      value.getClass();
  ensureMessagesIsMutable();
      messages_.add(value);
    }
    private void addMessages(
        int index, ProtoMessage value) {
      value.getClass();
  ensureMessagesIsMutable();
      messages_.add(index, value);
    }
    private void addAllMessages(
        Iterable<? extends ProtoMessage> values) {
      ensureMessagesIsMutable();
      AbstractMessageLite.addAll(
          values, messages_);
    }
    private void clearMessages() {
      messages_ = GeneratedMessageLite.emptyProtobufList();
    }
    private void removeMessages(int index) {
      ensureMessagesIsMutable();
      messages_.remove(index);
    }
    public static ProtoMessageList parseFrom(
        CodedInputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ProtoMessageList parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ProtoMessageList parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ProtoMessageList parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ProtoMessageList parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ProtoMessageList parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ProtoMessageList parseFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static ProtoMessageList parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ProtoMessageList parseDelimitedFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ProtoMessageList parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ProtoMessageList parseFrom(ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ProtoMessageList parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(ProtoMessageList prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }
    
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          ProtoMessageList, Builder> implements
        ProtoMessageListOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }
      
      @Override
      public java.util.List<ProtoMessage> getMessagesList() {
        return java.util.Collections.unmodifiableList(
            instance.getMessagesList());
      }
      @Override
      public int getMessagesCount() {
        return instance.getMessagesCount();
      }@Override
      public ProtoMessage getMessages(int index) {
        return instance.getMessages(index);
      }
      public Builder setMessages(
          int index, ProtoMessage value) {
        copyOnWrite();
        instance.setMessages(index, value);
        return this;
      }
      public Builder setMessages(
          int index, ProtoMessage.Builder builderForValue) {
        copyOnWrite();
        instance.setMessages(index,
            builderForValue.build());
        return this;
      }
      public Builder addMessages(ProtoMessage value) {
        copyOnWrite();
        instance.addMessages(value);
        return this;
      }
      public Builder addMessages(
          int index, ProtoMessage value) {
        copyOnWrite();
        instance.addMessages(index, value);
        return this;
      }
      public Builder addMessages(
          ProtoMessage.Builder builderForValue) {
        copyOnWrite();
        instance.addMessages(builderForValue.build());
        return this;
      }
      public Builder addMessages(
          int index, ProtoMessage.Builder builderForValue) {
        copyOnWrite();
        instance.addMessages(index,
            builderForValue.build());
        return this;
      }
      public Builder addAllMessages(
          Iterable<? extends ProtoMessage> values) {
        copyOnWrite();
        instance.addAllMessages(values);
        return this;
      }
      public Builder clearMessages() {
        copyOnWrite();
        instance.clearMessages();
        return this;
      }
      public Builder removeMessages(int index) {
        copyOnWrite();
        instance.removeMessages(index);
        return this;
      }

      
    }
    @Override
    public final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      // Dispatches on the ordinal of the requested operation.
      switch (method.ordinal()) {
        case 3: {
          return new ProtoMessageList();
        }
        case 4: {
          return new Builder();
        }
        case 2: {
            Object[] objects = new Object[] {
              "messages_",
              ProtoMessage.class,
            };
            String info =
                "\u0001\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0001" +
                "\u0001\u041b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case 5: {
          return DEFAULT_INSTANCE;
        }
        case 6: {
          Parser<ProtoMessageList> parser = PARSER;
          if (parser == null) {
            synchronized (ProtoMessageList.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<ProtoMessageList>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        case 0: {
          return memoizedIsInitialized;
        }
        case 1: {
          memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);
          return null;
        }
      }
      throw new UnsupportedOperationException();
    }
    

    private static final ProtoMessageList DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new ProtoMessageList();
      GeneratedMessageLite.registerDefaultInstance(
          ProtoMessageList.class, DEFAULT_INSTANCE);
    }
    public static ProtoMessageList getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<ProtoMessageList> PARSER;
    public static Parser<ProtoMessageList> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
  
  public interface ProtoScreenshotEventOrBuilder extends
      MessageLiteOrBuilder {
    boolean hasImage();
    ByteString getImage();
    @Override
    MessageLite getDefaultInstanceForType();
    boolean isInitialized();
  }
  
  public static final class ProtoScreenshotEvent extends
      GeneratedMessageLite<ProtoScreenshotEvent, ProtoScreenshotEvent.Builder> implements
      ProtoScreenshotEventOrBuilder {
    private ProtoScreenshotEvent() {
      image_ = ByteString.EMPTY;
    }
    private int bitField0_;
    private byte memoizedIsInitialized = 2;
    public static final int IMAGE_FIELD_NUMBER = 1;
    private ByteString image_;
    
    @Override
    public boolean hasImage() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    
    @Override
    public ByteString getImage() {
      return image_;
    }
    private void setImage(ByteString value) {
      value.getClass();
  bitField0_ |= 0x00000001;
      image_ = value;
    }
    private void clearImage() {
      bitField0_ = (bitField0_ & ~0x00000001);
      image_ = getDefaultInstance().getImage();
    }
    
    public static ProtoScreenshotEvent parseFrom(
        CodedInputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ProtoScreenshotEvent parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ProtoScreenshotEvent parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ProtoScreenshotEvent parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ProtoScreenshotEvent parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ProtoScreenshotEvent parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ProtoScreenshotEvent parseFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static ProtoScreenshotEvent parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ProtoScreenshotEvent parseDelimitedFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ProtoScreenshotEvent parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ProtoScreenshotEvent parseFrom(ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ProtoScreenshotEvent parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(ProtoScreenshotEvent prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }
    
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          ProtoScreenshotEvent, Builder> implements
        ProtoScreenshotEventOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }
      
      @Override
      public boolean hasImage() {
        return instance.hasImage();
      }
      
      @Override
      public ByteString getImage() {
        return instance.getImage();
      }
      
      public Builder setImage(ByteString value) {
        copyOnWrite();
        instance.setImage(value);
        return this;
      }
      
      public Builder clearImage() {
        copyOnWrite();
        instance.clearImage();
        return this;
      }
      
    }
    @Override
    public final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      // Dispatches on the ordinal of the requested operation.
      switch (method.ordinal()) {
        case 3: {
          return new ProtoScreenshotEvent();
        }
        case 4: {
          return new Builder();
        }
        case 2: {
            Object[] objects = new Object[] {
              "bitField0_",
              "image_",
            };
            String info =
                "\u0001\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0001" +
                "\u0001\u150a\u0000";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case 5: {
          return DEFAULT_INSTANCE;
        }
        case 6: {
          Parser<ProtoScreenshotEvent> parser = PARSER;
          if (parser == null) {
            synchronized (ProtoScreenshotEvent.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<ProtoScreenshotEvent>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        case 0: {
          return memoizedIsInitialized;
        }
        case 1: {
          memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);
          return null;
        }
      }
      throw new UnsupportedOperationException();
    }
    

    private static final ProtoScreenshotEvent DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new ProtoScreenshotEvent();
      GeneratedMessageLite.registerDefaultInstance(
          ProtoScreenshotEvent.class, DEFAULT_INSTANCE);
    }
    public static ProtoScreenshotEvent getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<ProtoScreenshotEvent> PARSER;
    public static Parser<ProtoScreenshotEvent> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
  
  public interface ProtoMessageOrBuilder extends
      MessageLiteOrBuilder {
    boolean hasTime();
    long getTime();
    boolean hasPageChange();
    String getPageChange();
    ByteString
        getPageChangeBytes();
    
    java.util.List<ProtoScreenshotEvent> 
        getScreenshotEventList();
    ProtoScreenshotEvent getScreenshotEvent(int index);
    int getScreenshotEventCount();
    
    java.util.List<ProtoClickEvent> 
        getClickEventList();
    ProtoClickEvent getClickEvent(int index);
    int getClickEventCount();
    boolean hasTag();
    String getTag();
    ByteString
        getTagBytes();
    
    java.util.List<UserTag> 
        getUserTagList();
    UserTag getUserTag(int index);
    int getUserTagCount();
    boolean hasIsInBackground();
    boolean getIsInBackground();
    @Override
    MessageLite getDefaultInstanceForType();
    boolean isInitialized();
  }
  
  public static final class ProtoMessage extends
      GeneratedMessageLite<ProtoMessage, ProtoMessage.Builder> implements
      ProtoMessageOrBuilder {
    private ProtoMessage() {
      pageChange_ = "";
      screenshotEvent_ = GeneratedMessageLite.emptyProtobufList();
      clickEvent_ = GeneratedMessageLite.emptyProtobufList();
      tag_ = "";
      userTag_ = GeneratedMessageLite.emptyProtobufList();
    }
    private int bitField0_;
    private byte memoizedIsInitialized = 2;
    public static final int TIME_FIELD_NUMBER = 1;
    private long time_;
    
    @Override
    public boolean hasTime() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    
    @Override
    public long getTime() {
      return time_;
    }
    private void setTime(long value) {
      bitField0_ |= 0x00000001;
      time_ = value;
    }
    private void clearTime() {
      bitField0_ = (bitField0_ & ~0x00000001);
      time_ = 0L;
    }
    
    public static final int PAGECHANGE_FIELD_NUMBER = 2;
    private String pageChange_;
    
    @Override
    public boolean hasPageChange() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    
    @Override
    public String getPageChange() {
      return pageChange_;
    }
    @Override
    public ByteString
        getPageChangeBytes() {
      return ByteString.copyFromUtf8(pageChange_);
    }
    private void setPageChange(
        String value) {
      value.getClass();
  bitField0_ |= 0x00000002;
      pageChange_ = value;
    }
    private void clearPageChange() {
      bitField0_ = (bitField0_ & ~0x00000002);
      pageChange_ = getDefaultInstance().getPageChange();
    }
    private void setPageChangeBytes(
        ByteString value) {
      pageChange_ = value.toStringUtf8();
      bitField0_ |= 0x00000002;
    }
    
    public static final int SCREENSHOTEVENT_FIELD_NUMBER = 3;
    private Internal.ProtobufList<ProtoScreenshotEvent> screenshotEvent_;
    @Override
    public java.util.List<ProtoScreenshotEvent> getScreenshotEventList() {
      return screenshotEvent_;
    }
    public java.util.List<? extends ProtoScreenshotEventOrBuilder> 
        getScreenshotEventOrBuilderList() {
      return screenshotEvent_;
    }
    @Override
    public int getScreenshotEventCount() {
      return screenshotEvent_.size();
    }
    @Override
    public ProtoScreenshotEvent getScreenshotEvent(int index) {
      return screenshotEvent_.get(index);
    }
    public ProtoScreenshotEventOrBuilder getScreenshotEventOrBuilder(
        int index) {
      return screenshotEvent_.get(index);
    }
    private void ensureScreenshotEventIsMutable() {
      Internal.ProtobufList<ProtoScreenshotEvent> tmp = screenshotEvent_;
      // Copy the list on first write unless it is still mutable.
      if (!tmp.isModifiable()) {
        screenshotEvent_ = GeneratedMessageLite.mutableCopy(tmp);
      }
    }
    private void setScreenshotEvent(
        int index, ProtoScreenshotEvent value) {
      value.getClass();
  ensureScreenshotEventIsMutable();
      screenshotEvent_.set(index, value);
    }
    private void addScreenshotEvent(ProtoScreenshotEvent value) {
      value.getClass();
  ensureScreenshotEventIsMutable();
      screenshotEvent_.add(value);
    }
    private void addScreenshotEvent(
        int index, ProtoScreenshotEvent value) {
      value.getClass();
  ensureScreenshotEventIsMutable();
      screenshotEvent_.add(index, value);
    }
    private void addAllScreenshotEvent(
        Iterable<? extends ProtoScreenshotEvent> values) {
      ensureScreenshotEventIsMutable();
      AbstractMessageLite.addAll(
          values, screenshotEvent_);
    }
    private void clearScreenshotEvent() {
      screenshotEvent_ = GeneratedMessageLite.emptyProtobufList();
    }
    private void removeScreenshotEvent(int index) {
      ensureScreenshotEventIsMutable();
      screenshotEvent_.remove(index);
    }
    
    public static final int CLICKEVENT_FIELD_NUMBER = 4;
    private Internal.ProtobufList<ProtoClickEvent> clickEvent_;
    @Override
    public java.util.List<ProtoClickEvent> getClickEventList() {
      return clickEvent_;
    }
    public java.util.List<? extends ProtoClickEventOrBuilder> 
        getClickEventOrBuilderList() {
      return clickEvent_;
    }
    @Override
    public int getClickEventCount() {
      return clickEvent_.size();
    }
    @Override
    public ProtoClickEvent getClickEvent(int index) {
      return clickEvent_.get(index);
    }
    public ProtoClickEventOrBuilder getClickEventOrBuilder(
        int index) {
      return clickEvent_.get(index);
    }
    private void ensureClickEventIsMutable() {
      Internal.ProtobufList<ProtoClickEvent> tmp = clickEvent_;
      // Copy the list on first write unless it is still mutable.
      if (!tmp.isModifiable()) {
        clickEvent_ = GeneratedMessageLite.mutableCopy(tmp);
      }
    }
    private void setClickEvent(
        int index, ProtoClickEvent value) {
      value.getClass();
  ensureClickEventIsMutable();
      clickEvent_.set(index, value);
    }
    private void addClickEvent(ProtoClickEvent value) {
      value.getClass();
  ensureClickEventIsMutable();
      clickEvent_.add(value);
    }
    private void addClickEvent(
        int index, ProtoClickEvent value) {
      value.getClass();
  ensureClickEventIsMutable();
      clickEvent_.add(index, value);
    }
    private void addAllClickEvent(
        Iterable<? extends ProtoClickEvent> values) {
      ensureClickEventIsMutable();
      AbstractMessageLite.addAll(
          values, clickEvent_);
    }
    private void clearClickEvent() {
      clickEvent_ = GeneratedMessageLite.emptyProtobufList();
    }
    private void removeClickEvent(int index) {
      ensureClickEventIsMutable();
      clickEvent_.remove(index);
    }
    
    public static final int TAG_FIELD_NUMBER = 5;
    private String tag_;
    
    @Override
    public boolean hasTag() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    
    @Override
    public String getTag() {
      return tag_;
    }
    @Override
    public ByteString
        getTagBytes() {
      return ByteString.copyFromUtf8(tag_);
    }
    private void setTag(
        String value) {
      value.getClass();
  bitField0_ |= 0x00000004;
      tag_ = value;
    }
    private void clearTag() {
      bitField0_ = (bitField0_ & ~0x00000004);
      tag_ = getDefaultInstance().getTag();
    }
    private void setTagBytes(
        ByteString value) {
      tag_ = value.toStringUtf8();
      bitField0_ |= 0x00000004;
    }
    
    public static final int USERTAG_FIELD_NUMBER = 6;
    private Internal.ProtobufList<UserTag> userTag_;
    @Override
    public java.util.List<UserTag> getUserTagList() {
      return userTag_;
    }
    public java.util.List<? extends UserTagOrBuilder> 
        getUserTagOrBuilderList() {
      return userTag_;
    }
    @Override
    public int getUserTagCount() {
      return userTag_.size();
    }
    @Override
    public UserTag getUserTag(int index) {
      return userTag_.get(index);
    }
    public UserTagOrBuilder getUserTagOrBuilder(
        int index) {
      return userTag_.get(index);
    }
    private void ensureUserTagIsMutable() {
      Internal.ProtobufList<UserTag> tmp = userTag_;
      // Copy the list on first write unless it is still mutable.
      if (!tmp.isModifiable()) {
        userTag_ = GeneratedMessageLite.mutableCopy(tmp);
      }
    }
    private void setUserTag(
        int index, UserTag value) {
      value.getClass();
  ensureUserTagIsMutable();
      userTag_.set(index, value);
    }
    private void addUserTag(UserTag value) {
      value.getClass();
  ensureUserTagIsMutable();
      userTag_.add(value);
    }
    private void addUserTag(
        int index, UserTag value) {
      value.getClass();
  ensureUserTagIsMutable();
      userTag_.add(index, value);
    }
    private void addAllUserTag(
        Iterable<? extends UserTag> values) {
      ensureUserTagIsMutable();
      AbstractMessageLite.addAll(
          values, userTag_);
    }
    private void clearUserTag() {
      userTag_ = GeneratedMessageLite.emptyProtobufList();
    }
    private void removeUserTag(int index) {
      ensureUserTagIsMutable();
      userTag_.remove(index);
    }
    
    public static final int ISINBACKGROUND_FIELD_NUMBER = 7;
    private boolean isInBackground_;
    
    @Override
    public boolean hasIsInBackground() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    
    @Override
    public boolean getIsInBackground() {
      return isInBackground_;
    }
    private void setIsInBackground(boolean value) {
      bitField0_ |= 0x00000008;
      isInBackground_ = value;
    }
    private void clearIsInBackground() {
      bitField0_ = (bitField0_ & ~0x00000008);
      isInBackground_ = false;
    }
    
    public static ProtoMessage parseFrom(
        CodedInputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ProtoMessage parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ProtoMessage parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ProtoMessage parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ProtoMessage parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ProtoMessage parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ProtoMessage parseFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static ProtoMessage parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ProtoMessage parseDelimitedFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ProtoMessage parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ProtoMessage parseFrom(ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ProtoMessage parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(ProtoMessage prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }
    
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          ProtoMessage, Builder> implements
        ProtoMessageOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }
      
      @Override
      public boolean hasTime() {
        return instance.hasTime();
      }
      
      @Override
      public long getTime() {
        return instance.getTime();
      }
      
      public Builder setTime(long value) {
        copyOnWrite();
        instance.setTime(value);
        return this;
      }
      
      public Builder clearTime() {
        copyOnWrite();
        instance.clearTime();
        return this;
      }
      
      @Override
      public boolean hasPageChange() {
        return instance.hasPageChange();
      }
      @Override
      public String getPageChange() {
        return instance.getPageChange();
      }
      @Override
      public ByteString
          getPageChangeBytes() {
        return instance.getPageChangeBytes();
      }
      public Builder setPageChange(
          String value) {
        copyOnWrite();
        instance.setPageChange(value);
        return this;
      }
      public Builder clearPageChange() {
        copyOnWrite();
        instance.clearPageChange();
        return this;
      }
      public Builder setPageChangeBytes(
          ByteString value) {
        copyOnWrite();
        instance.setPageChangeBytes(value);
        return this;
      }
      
      @Override
      public java.util.List<ProtoScreenshotEvent> getScreenshotEventList() {
        return java.util.Collections.unmodifiableList(
            instance.getScreenshotEventList());
      }
      @Override
      public int getScreenshotEventCount() {
        return instance.getScreenshotEventCount();
      }@Override
      public ProtoScreenshotEvent getScreenshotEvent(int index) {
        return instance.getScreenshotEvent(index);
      }
      public Builder setScreenshotEvent(
          int index, ProtoScreenshotEvent value) {
        copyOnWrite();
        instance.setScreenshotEvent(index, value);
        return this;
      }
      public Builder setScreenshotEvent(
          int index, ProtoScreenshotEvent.Builder builderForValue) {
        copyOnWrite();
        instance.setScreenshotEvent(index,
            builderForValue.build());
        return this;
      }
      public Builder addScreenshotEvent(ProtoScreenshotEvent value) {
        copyOnWrite();
        instance.addScreenshotEvent(value);
        return this;
      }
      public Builder addScreenshotEvent(
          int index, ProtoScreenshotEvent value) {
        copyOnWrite();
        instance.addScreenshotEvent(index, value);
        return this;
      }
      public Builder addScreenshotEvent(
          ProtoScreenshotEvent.Builder builderForValue) {
        copyOnWrite();
        instance.addScreenshotEvent(builderForValue.build());
        return this;
      }
      public Builder addScreenshotEvent(
          int index, ProtoScreenshotEvent.Builder builderForValue) {
        copyOnWrite();
        instance.addScreenshotEvent(index,
            builderForValue.build());
        return this;
      }
      public Builder addAllScreenshotEvent(
          Iterable<? extends ProtoScreenshotEvent> values) {
        copyOnWrite();
        instance.addAllScreenshotEvent(values);
        return this;
      }
      public Builder clearScreenshotEvent() {
        copyOnWrite();
        instance.clearScreenshotEvent();
        return this;
      }
      public Builder removeScreenshotEvent(int index) {
        copyOnWrite();
        instance.removeScreenshotEvent(index);
        return this;
      }

      
      @Override
      public java.util.List<ProtoClickEvent> getClickEventList() {
        return java.util.Collections.unmodifiableList(
            instance.getClickEventList());
      }
      @Override
      public int getClickEventCount() {
        return instance.getClickEventCount();
      }@Override
      public ProtoClickEvent getClickEvent(int index) {
        return instance.getClickEvent(index);
      }
      public Builder setClickEvent(
          int index, ProtoClickEvent value) {
        copyOnWrite();
        instance.setClickEvent(index, value);
        return this;
      }
      public Builder setClickEvent(
          int index, ProtoClickEvent.Builder builderForValue) {
        copyOnWrite();
        instance.setClickEvent(index,
            builderForValue.build());
        return this;
      }
      public Builder addClickEvent(ProtoClickEvent value) {
        copyOnWrite();
        instance.addClickEvent(value);
        return this;
      }
      public Builder addClickEvent(
          int index, ProtoClickEvent value) {
        copyOnWrite();
        instance.addClickEvent(index, value);
        return this;
      }
      public Builder addClickEvent(
          ProtoClickEvent.Builder builderForValue) {
        copyOnWrite();
        instance.addClickEvent(builderForValue.build());
        return this;
      }
      public Builder addClickEvent(
          int index, ProtoClickEvent.Builder builderForValue) {
        copyOnWrite();
        instance.addClickEvent(index,
            builderForValue.build());
        return this;
      }
      public Builder addAllClickEvent(
          Iterable<? extends ProtoClickEvent> values) {
        copyOnWrite();
        instance.addAllClickEvent(values);
        return this;
      }
      public Builder clearClickEvent() {
        copyOnWrite();
        instance.clearClickEvent();
        return this;
      }
      public Builder removeClickEvent(int index) {
        copyOnWrite();
        instance.removeClickEvent(index);
        return this;
      }

      
      @Override
      public boolean hasTag() {
        return instance.hasTag();
      }
      @Override
      public String getTag() {
        return instance.getTag();
      }
      @Override
      public ByteString
          getTagBytes() {
        return instance.getTagBytes();
      }
      public Builder setTag(
          String value) {
        copyOnWrite();
        instance.setTag(value);
        return this;
      }
      public Builder clearTag() {
        copyOnWrite();
        instance.clearTag();
        return this;
      }
      public Builder setTagBytes(
          ByteString value) {
        copyOnWrite();
        instance.setTagBytes(value);
        return this;
      }
      
      @Override
      public java.util.List<UserTag> getUserTagList() {
        return java.util.Collections.unmodifiableList(
            instance.getUserTagList());
      }
      @Override
      public int getUserTagCount() {
        return instance.getUserTagCount();
      }@Override
      public UserTag getUserTag(int index) {
        return instance.getUserTag(index);
      }
      public Builder setUserTag(
          int index, UserTag value) {
        copyOnWrite();
        instance.setUserTag(index, value);
        return this;
      }
      public Builder setUserTag(
          int index, UserTag.Builder builderForValue) {
        copyOnWrite();
        instance.setUserTag(index,
            builderForValue.build());
        return this;
      }
      public Builder addUserTag(UserTag value) {
        copyOnWrite();
        instance.addUserTag(value);
        return this;
      }
      public Builder addUserTag(
          int index, UserTag value) {
        copyOnWrite();
        instance.addUserTag(index, value);
        return this;
      }
      public Builder addUserTag(
          UserTag.Builder builderForValue) {
        copyOnWrite();
        instance.addUserTag(builderForValue.build());
        return this;
      }
      public Builder addUserTag(
          int index, UserTag.Builder builderForValue) {
        copyOnWrite();
        instance.addUserTag(index,
            builderForValue.build());
        return this;
      }
      public Builder addAllUserTag(
          Iterable<? extends UserTag> values) {
        copyOnWrite();
        instance.addAllUserTag(values);
        return this;
      }
      public Builder clearUserTag() {
        copyOnWrite();
        instance.clearUserTag();
        return this;
      }
      public Builder removeUserTag(int index) {
        copyOnWrite();
        instance.removeUserTag(index);
        return this;
      }

      
      @Override
      public boolean hasIsInBackground() {
        return instance.hasIsInBackground();
      }
      
      @Override
      public boolean getIsInBackground() {
        return instance.getIsInBackground();
      }
      
      public Builder setIsInBackground(boolean value) {
        copyOnWrite();
        instance.setIsInBackground(value);
        return this;
      }
      
      public Builder clearIsInBackground() {
        copyOnWrite();
        instance.clearIsInBackground();
        return this;
      }
      
    }
    @Override
    public final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      // Dispatches on the ordinal of the requested operation.
      switch (method.ordinal()) {
        case 3: {
          return new ProtoMessage();
        }
        case 4: {
          return new Builder();
        }
        case 2: {
            Object[] objects = new Object[] {
              "bitField0_",
              "time_",
              "pageChange_",
              "screenshotEvent_",
              ProtoScreenshotEvent.class,
              "clickEvent_",
              ProtoClickEvent.class,
              "tag_",
              "userTag_",
              UserTag.class,
              "isInBackground_",
            };
            String info =
                "\u0001\u0007\u0000\u0001\u0001\u0007\u0007\u0000\u0003\u0003" +
                "\u0001\u1503\u0000\u0002\u1008\u0001\u0003\u041b\u0004\u041b" +
                "\u0005\u1008\u0002\u0006\u001b\u0007\u1007\u0003";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case 5: {
          return DEFAULT_INSTANCE;
        }
        case 6: {
          Parser<ProtoMessage> parser = PARSER;
          if (parser == null) {
            synchronized (ProtoMessage.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<ProtoMessage>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        case 0: {
          return memoizedIsInitialized;
        }
        case 1: {
          memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);
          return null;
        }
      }
      throw new UnsupportedOperationException();
    }
    

    private static final ProtoMessage DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new ProtoMessage();
      GeneratedMessageLite.registerDefaultInstance(
          ProtoMessage.class, DEFAULT_INSTANCE);
    }
    public static ProtoMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<ProtoMessage> PARSER;
    public static Parser<ProtoMessage> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
  
  
  public static final class UserTag extends
      GeneratedMessageLite<UserTag, UserTag.Builder> implements
      UserTagOrBuilder {
    private UserTag() {
      id_ = "";
      email_ = "";
      firstname_ = "";
      lastname_ = "";
      label_ = GeneratedMessageLite.emptyProtobufList();
      assignedUser_ = "";
      mobileDeviceToken_ = "";
    }
    private int bitField0_;
    public static final int ID_FIELD_NUMBER = 1;
    private String id_;
    
    @Override
    public boolean hasId() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    
    @Override
    public String getId() {
      return id_;
    }
    @Override
    public ByteString
        getIdBytes() {
      return ByteString.copyFromUtf8(id_);
    }
    private void setId(
        String value) {
      value.getClass();
  bitField0_ |= 0x00000001;
      id_ = value;
    }
    private void clearId() {
      bitField0_ = (bitField0_ & ~0x00000001);
      id_ = getDefaultInstance().getId();
    }
    private void setIdBytes(
        ByteString value) {
      id_ = value.toStringUtf8();
      bitField0_ |= 0x00000001;
    }
    
    public static final int EMAIL_FIELD_NUMBER = 2;
    private String email_;
    
    @Override
    public boolean hasEmail() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    
    
    @Override
    public String getEmail() {
      return email_;
    }
    @Override
    public ByteString
        getEmailBytes() {
      return ByteString.copyFromUtf8(email_);
    }
    private void setEmail(
        String value) {
      value.getClass();
  bitField0_ |= 0x00000002;
      email_ = value;
    }
    private void clearEmail() {
      bitField0_ = (bitField0_ & ~0x00000002);
      email_ = getDefaultInstance().getEmail();
    }
    private void setEmailBytes(
        ByteString value) {
      email_ = value.toStringUtf8();
      bitField0_ |= 0x00000002;
    }
    
    public static final int FIRSTNAME_FIELD_NUMBER = 3;
    private String firstname_;
    
    @Override
    public boolean hasFirstname() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    
    @Override
    public String getFirstname() {
      return firstname_;
    }
    @Override
    public ByteString
        getFirstnameBytes() {
      return ByteString.copyFromUtf8(firstname_);
    }
    private void setFirstname(
        String value) {
      value.getClass();
  bitField0_ |= 0x00000004;
      firstname_ = value;
    }
    private void clearFirstname() {
      bitField0_ = (bitField0_ & ~0x00000004);
      firstname_ = getDefaultInstance().getFirstname();
    }
    private void setFirstnameBytes(
        ByteString value) {
      firstname_ = value.toStringUtf8();
      bitField0_ |= 0x00000004;
    }
    
    public static final int LASTNAME_FIELD_NUMBER = 4;
    private String lastname_;
    @Override
    public boolean hasLastname() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    
    @Override
    public String getLastname() {
      return lastname_;
    }
    @Override
    public ByteString
        getLastnameBytes() {
      return ByteString.copyFromUtf8(lastname_);
    }
    private void setLastname(
        String value) {
      value.getClass();
  bitField0_ |= 0x00000008;
      lastname_ = value;
    }
    private void clearLastname() {
      bitField0_ = (bitField0_ & ~0x00000008);
      lastname_ = getDefaultInstance().getLastname();
    }
    private void setLastnameBytes(
        ByteString value) {
      lastname_ = value.toStringUtf8();
      bitField0_ |= 0x00000008;
    }
    
    public static final int LABEL_FIELD_NUMBER = 5;
    private Internal.ProtobufList<String> label_;
    @Override
    public java.util.List<String>
        getLabelList() {
      return label_;
    }
    @Override
    public int getLabelCount() {
      return label_.size();
    }
    @Override
    public String getLabel(int index) {
      return label_.get(index);
    }
    @Override
    public ByteString getLabelBytes(int index) {
      return ByteString.copyFromUtf8(label_.get(index));
    }
    private void ensureLabelIsMutable() {
      Internal.ProtobufList<String> tmp = label_;
      // Copy the list on first write unless it is still mutable.
      if (!tmp.isModifiable()) {
        label_ = GeneratedMessageLite.mutableCopy(tmp);
      }
    }
    private void setLabel(
        int index, String value) {
      value.getClass();
  ensureLabelIsMutable();
      label_.set(index, value);
    }
    private void addLabel(
        String value) {
      value.getClass();
  ensureLabelIsMutable();
      label_.add(value);
    }
    private void addAllLabel(
        Iterable<String> values) {
      ensureLabelIsMutable();
      AbstractMessageLite.addAll(
          values, label_);
    }
    private void clearLabel() {
      label_ = GeneratedMessageLite.emptyProtobufList();
    }
    private void addLabelBytes(
        ByteString value) {
      ensureLabelIsMutable();
      label_.add(value.toStringUtf8());
    }
    
    public static final int ASSIGNEDUSER_FIELD_NUMBER = 6;
    private String assignedUser_;
    
    @Override
    public boolean hasAssignedUser() {
      return ((bitField0_ & 0x00000010) != 0);
    }
    
    @Override
    public String getAssignedUser() {
      return assignedUser_;
    }
    @Override
    public ByteString
        getAssignedUserBytes() {
      return ByteString.copyFromUtf8(assignedUser_);
    }
    private void setAssignedUser(
        String value) {
      value.getClass();
  bitField0_ |= 0x00000010;
      assignedUser_ = value;
    }
    private void clearAssignedUser() {
      bitField0_ = (bitField0_ & ~0x00000010);
      assignedUser_ = getDefaultInstance().getAssignedUser();
    }
    private void setAssignedUserBytes(
        ByteString value) {
      assignedUser_ = value.toStringUtf8();
      bitField0_ |= 0x00000010;
    }
    
    public static final int MOBILEDEVICETOKEN_FIELD_NUMBER = 7;
    private String mobileDeviceToken_;
    
    @Override
    public boolean hasMobileDeviceToken() {
      return ((bitField0_ & 0x00000020) != 0);
    }
    
    @Override
    public String getMobileDeviceToken() {
      return mobileDeviceToken_;
    }
    @Override
    public ByteString
        getMobileDeviceTokenBytes() {
      return ByteString.copyFromUtf8(mobileDeviceToken_);
    }
    private void setMobileDeviceToken(
        String value) {
      value.getClass();
  bitField0_ |= 0x00000020;
      mobileDeviceToken_ = value;
    }
    private void clearMobileDeviceToken() {
      bitField0_ = (bitField0_ & ~0x00000020);
      mobileDeviceToken_ = getDefaultInstance().getMobileDeviceToken();
    }
    private void setMobileDeviceTokenBytes(
        ByteString value) {
      mobileDeviceToken_ = value.toStringUtf8();
      bitField0_ |= 0x00000020;
    }
    
    public static UserTag parseFrom(
        CodedInputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static UserTag parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static UserTag parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static UserTag parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static UserTag parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static UserTag parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static UserTag parseFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static UserTag parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static UserTag parseDelimitedFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static UserTag parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static UserTag parseFrom(ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static UserTag parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(UserTag prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }
    
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          UserTag, Builder> implements
        UserTagOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }
      
      @Override
      public boolean hasId() {
        return instance.hasId();
      }
      @Override
      public String getId() {
        return instance.getId();
      }
      @Override
      public ByteString
          getIdBytes() {
        return instance.getIdBytes();
      }
      public Builder setId(
          String value) {
        copyOnWrite();
        instance.setId(value);
        return this;
      }
      public Builder clearId() {
        copyOnWrite();
        instance.clearId();
        return this;
      }
      public Builder setIdBytes(
          ByteString value) {
        copyOnWrite();
        instance.setIdBytes(value);
        return this;
      }
      
      @Override
      public boolean hasEmail() {
        return instance.hasEmail();
      }
      
      @Override
      public String getEmail() {
        return instance.getEmail();
      }
      @Override
      public ByteString
          getEmailBytes() {
        return instance.getEmailBytes();
      }
      public Builder setEmail(
          String value) {
        copyOnWrite();
        instance.setEmail(value);
        return this;
      }
      public Builder clearEmail() {
        copyOnWrite();
        instance.clearEmail();
        return this;
      }
      public Builder setEmailBytes(
          ByteString value) {
        copyOnWrite();
        instance.setEmailBytes(value);
        return this;
      }
      
      
      @Override
      public boolean hasFirstname() {
        return instance.hasFirstname();
      }
      
      @Override
      public String getFirstname() {
        return instance.getFirstname();
      }
      @Override
      public ByteString
          getFirstnameBytes() {
        return instance.getFirstnameBytes();
      }
      public Builder setFirstname(
          String value) {
        copyOnWrite();
        instance.setFirstname(value);
        return this;
      }
      public Builder clearFirstname() {
        copyOnWrite();
        instance.clearFirstname();
        return this;
      }
      public Builder setFirstnameBytes(
          ByteString value) {
        copyOnWrite();
        instance.setFirstnameBytes(value);
        return this;
      }
      
      @Override
      public boolean hasLastname() {
        return instance.hasLastname();
      }
      
      @Override
      public String getLastname() {
        return instance.getLastname();
      }
      @Override
      public ByteString
          getLastnameBytes() {
        return instance.getLastnameBytes();
      }
      public Builder setLastname(
          String value) {
        copyOnWrite();
        instance.setLastname(value);
        return this;
      }
      public Builder clearLastname() {
        copyOnWrite();
        instance.clearLastname();
        return this;
      }
      public Builder setLastnameBytes(
          ByteString value) {
        copyOnWrite();
        instance.setLastnameBytes(value);
        return this;
      }
      
      @Override
      public java.util.List<String>
          getLabelList() {
        return java.util.Collections.unmodifiableList(
            instance.getLabelList());
      }
      @Override
      public int getLabelCount() {
        return instance.getLabelCount();
      }
      @Override
      public String getLabel(int index) {
        return instance.getLabel(index);
      }
      @Override
      public ByteString getLabelBytes(int index) {
        return instance.getLabelBytes(index);
      }
      public Builder setLabel(
          int index, String value) {
        copyOnWrite();
        instance.setLabel(index, value);
        return this;
      }
      public Builder addLabel(
          String value) {
        copyOnWrite();
        instance.addLabel(value);
        return this;
      }
      public Builder addAllLabel(
          Iterable<String> values) {
        copyOnWrite();
        instance.addAllLabel(values);
        return this;
      }
      public Builder clearLabel() {
        copyOnWrite();
        instance.clearLabel();
        return this;
      }
      public Builder addLabelBytes(
          ByteString value) {
        copyOnWrite();
        instance.addLabelBytes(value);
        return this;
      }
      
      
      @Override
      public boolean hasAssignedUser() {
        return instance.hasAssignedUser();
      }
      
      @Override
      public String getAssignedUser() {
        return instance.getAssignedUser();
      }
      @Override
      public ByteString
          getAssignedUserBytes() {
        return instance.getAssignedUserBytes();
      }
      public Builder setAssignedUser(
          String value) {
        copyOnWrite();
        instance.setAssignedUser(value);
        return this;
      }
      public Builder clearAssignedUser() {
        copyOnWrite();
        instance.clearAssignedUser();
        return this;
      }
      public Builder setAssignedUserBytes(
          ByteString value) {
        copyOnWrite();
        instance.setAssignedUserBytes(value);
        return this;
      }
      
      
      @Override
      public boolean hasMobileDeviceToken() {
        return instance.hasMobileDeviceToken();
      }
      
      @Override
      public String getMobileDeviceToken() {
        return instance.getMobileDeviceToken();
      }
      @Override
      public ByteString
          getMobileDeviceTokenBytes() {
        return instance.getMobileDeviceTokenBytes();
      }
      public Builder setMobileDeviceToken(
          String value) {
        copyOnWrite();
        instance.setMobileDeviceToken(value);
        return this;
      }
      public Builder clearMobileDeviceToken() {
        copyOnWrite();
        instance.clearMobileDeviceToken();
        return this;
      }
      public Builder setMobileDeviceTokenBytes(
          ByteString value) {
        copyOnWrite();
        instance.setMobileDeviceTokenBytes(value);
        return this;
      }

      
    }
    @Override
    public final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      // Dispatches on the ordinal of the requested operation.
      switch (method.ordinal()) {
        case 3: {
          return new UserTag();
        }
        case 4: {
          return new Builder();
        }
        case 2: {
            Object[] objects = new Object[] {
              "bitField0_",
              "id_",
              "email_",
              "firstname_",
              "lastname_",
              "label_",
              "assignedUser_",
              "mobileDeviceToken_",
            };
            String info =
                "\u0001\u0007\u0000\u0001\u0001\u0007\u0007\u0000\u0001\u0000" +
                "\u0001\u1008\u0000\u0002\u1008\u0001\u0003\u1008\u0002\u0004" +
                "\u1008\u0003\u0005\u001a\u0006\u1008\u0004\u0007\u1008\u0005";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case 5: {
          return DEFAULT_INSTANCE;
        }
        case 6: {
          Parser<UserTag> parser = PARSER;
          if (parser == null) {
            synchronized (UserTag.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<UserTag>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        case 0: {
          return (byte) 1;
        }
        case 1: {
          return null;
        }
      }
      throw new UnsupportedOperationException();
    }
    

    private static final UserTag DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new UserTag();
      GeneratedMessageLite.registerDefaultInstance(
        UserTag.class, DEFAULT_INSTANCE);
    }
    public static UserTag getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<UserTag> PARSER;
    public static Parser<UserTag> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
  
  public interface UserTagOrBuilder extends
      MessageLiteOrBuilder {
    
    boolean hasId();
    String getId();
    ByteString
        getIdBytes();
    boolean hasEmail();
    
    String getEmail();
    ByteString
        getEmailBytes();
    boolean hasFirstname();
    
    String getFirstname();
    ByteString
        getFirstnameBytes();
    boolean hasLastname();
    
    String getLastname();
    ByteString
        getLastnameBytes();
    
    
    java.util.List<String>
        getLabelList();
    int getLabelCount();
    String getLabel(int index);
    ByteString
        getLabelBytes(int index);
    
    boolean hasAssignedUser();
    String getAssignedUser();
    ByteString getAssignedUserBytes();
    boolean hasMobileDeviceToken();
    String getMobileDeviceToken();
    ByteString getMobileDeviceTokenBytes();
    @Override
    MessageLite getDefaultInstanceForType();
    boolean isInitialized();
    
  }
}
