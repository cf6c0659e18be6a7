/*
 * Protocol-buffer lite message that holds a repeated list of Item entries in field 1 and keeps any
 * unrecognised fields as raw bytes. A message is made either by the stream constructor, reached
 * through PARSER or Builder.mergeFromStream, or by Builder.buildPartial, which hands the builder's
 * list to the new message. The serialized size is computed once and cached in memoizedSize, so a
 * message must not change after it has been sized. The items list of a built or parsed message is
 * unmodifiable, so the Builder copies it before it appends anything.
 */
package app.list;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ItemList extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /**
     * Builds a message straight from the stream. When parsing fails, the partial message travels
     * on the exception's unfinishedMessage field.
     */
    public static final AbstractParser PARSER = new AbstractParser() {
        @Override
        public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite)
                throws InvalidProtocolBufferException {
            return new ItemList(codedInputStream, extensionRegistryLite);
        }
    };
    /**
     * Shared empty message. Builder.mergeFrom compares against it by identity and returns without
     * doing anything.
     */
    public static final ItemList DEFAULT_INSTANCE;
    /**
     * A value of -1 means not yet computed, 1 means initialized and 0 means not initialized; the
     * code here only ever sets -1 and 1.
     */
    public byte memoizedIsInitialized;
    /**
     * Stays -1 until getSerializedSize first runs. It is never reset afterwards, so changing items
     * later leaves a stale size.
     */
    public int memoizedSize;
    public final ByteString unknownFields;
    public List<Item> items;

    static {
        // The default instance gets the shared immutable empty list, so the size and write loops
        // see zero items.
        ItemList itemList = new ItemList();
        DEFAULT_INSTANCE = itemList;
        itemList.items = Collections.emptyList();
    }

    /**
     * Leaves items unset; buildPartial assigns it immediately after this constructor returns.
     */
    public ItemList(Builder builder) {
        super(0);
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSize = -1;
        this.unknownFields = builder.unknownFields;
    }

    /**
     * Used only for the default instance, whose items field is set in the static block.
     */
    public ItemList() {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSize = -1;
        this.unknownFields = ByteString.EMPTY;
    }

    public ItemList(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite)
            throws InvalidProtocolBufferException {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSize = -1;
        // The shared empty list stays in place until the first field-1 tag arrives. Tag 10 is
        // field 1 with wire type 2, since (1 << 3) | 2 = 10.
        this.items = Collections.emptyList();
        ByteString.Output unknownFieldsOutput = new ByteString.Output();
        CodedOutputStream unknownFieldsStream = CodedOutputStream.newInstance(unknownFieldsOutput, 1);
        boolean done = false;
        boolean itemsMutable = false;
        try {
            while (!done) {
                // readTag returns 0 at the end of input, which ends the loop normally.
                int tag = codedInputStream.readTag();
                if (tag == 0) {
                    done = true;
                } else if (tag == 10) {
                    // The first field-1 tag replaces the shared empty list with a fresh ArrayList.
                    // Every later repeat of the tag appends to it, so items keep their order on
                    // the wire.
                    if (!itemsMutable) {
                        this.items = new ArrayList<>();
                        itemsMutable = true;
                    }
                    this.items.add((Item) codedInputStream.readMessage(Item.PARSER, extensionRegistryLite));
                } else if (!codedInputStream.skipField(tag, unknownFieldsStream)) {
                    // skipField copies each unknown field into unknownFieldsStream and returns
                    // false on an end-group tag, which also stops parsing.
                    done = true;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaching the partial message lets mergeFromStream keep the items that were read
            // before the error.
            e.unfinishedMessage = this;
            throw e;
        } catch (IOException e) {
            // Other I/O errors are wrapped so callers see a single exception type, and the wrapper
            // carries the partial message too.
            InvalidProtocolBufferException invalidProtocolBufferException = new InvalidProtocolBufferException(e.getMessage());
            invalidProtocolBufferException.unfinishedMessage = this;
            throw invalidProtocolBufferException;
        } finally {
            // Runs on success and on failure, so even a partial message exposes only an
            // unmodifiable list.
            if (itemsMutable) {
                this.items = Collections.unmodifiableList(this.items);
            }
            try {
                // Flushing pushes buffered unknown bytes into the output. The assignment in the
                // inner finally runs even if flush throws, so the final unknownFields field is
                // always set.
                unknownFieldsStream.flush();
            } catch (IOException ignored) {
            } finally {
                this.unknownFields = unknownFieldsOutput.toByteString();
            }
        }
    }

    @Override
    public final int getSerializedSize() {
        // Returns the cached size once it has been computed.
        int i = this.memoizedSize;
        if (i != -1) {
            return i;
        }
        int i2 = 0;
        for (int i3 = 0; i3 < this.items.size(); i3++) {
            // Each item costs a tag, a length prefix and its own bytes. For example, items of 3
            // and 5 bytes give (1+1+3) + (1+1+5) = 12, and the unknown bytes are added after that.
            i2 += CodedOutputStream.computeMessageSize(1, this.items.get(i3));
        }
        int size = this.unknownFields.size() + i2;
        this.memoizedSize = size;
        return size;
    }

    @Override
    public final MessageLite.Builder newBuilderForType() {
        return new Builder();
    }

    /**
     * Merging into an empty builder makes it share this message's unmodifiable list; the list is
     * copied only when something is appended.
     */
    public final Builder toItemListBuilder() {
        Builder builder = new Builder();
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final boolean isInitialized() {
        byte b = this.memoizedIsInitialized;
        if (b == 1) {
            return true;
        }
        if (b == 0) {
            return false;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    @Override
    public final MessageLite.Builder toBuilder() {
        Builder builder = new Builder();
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // Called only so the size is cached before writing; its result is discarded.
        getSerializedSize();
        for (int i = 0; i < this.items.size(); i++) {
            codedOutputStream.writeMessage(1, this.items.get(i));
        }
        // Unknown bytes are written verbatim after the items, so a parse-then-write round trip
        // keeps them.
        codedOutputStream.writeRawBytes(this.unknownFields);
    }

    /**
     * Bit 1 of bitField set means items is a mutable ArrayList owned by this builder. When the bit
     * is clear, the list may be shared with a message or may be the empty list, and it must be
     * copied before adding to it.
     */
    public static final class Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
        public int bitField;
        public List<Item> items = Collections.emptyList();

        @Override
        public final AbstractMessageLite.Builder b_6(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite)
                throws InvalidProtocolBufferException {
            // Merges the parsed stream content into this builder in the same way as
            // mergeFrom(stream).
            mergeFromStream(codedInputStream, extensionRegistryLite);
            return this;
        }

        @Override
        public final MessageLite build() {
            ItemList itemList = buildPartial();
            // The message has no required fields, so this check fails only if
            // memoizedIsInitialized was set to 0 from elsewhere.
            if (!itemList.isInitialized()) {
                throw new UninitializedMessageException();
            }
            return itemList;
        }

        @Override
        public final MessageLite.Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite)
                throws InvalidProtocolBufferException {
            mergeFromStream(codedInputStream, extensionRegistryLite);
            return this;
        }

        @Override
        public final Object clone() {
            // Copies through a built snapshot. The clone then shares only that snapshot's
            // unmodifiable list, and it copies the list on its first append.
            Builder builder = new Builder();
            builder.mergeFrom(buildPartial());
            return builder;
        }

        @Override
        public final GeneratedMessageLite.Builder l_3() {
            Builder builder = new Builder();
            builder.mergeFrom(buildPartial());
            return builder;
        }

        @Override
        public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite message) {
            mergeFrom((ItemList) message);
            return this;
        }

        /**
         * An owned list is frozen before the message takes it. Clearing the bit then makes the
         * next append copy the list rather than change the list the message now holds.
         */
        public final ItemList buildPartial() {
            ItemList itemList = new ItemList(this);
            if ((bitField & 1) == 1) {
                items = Collections.unmodifiableList(items);
                bitField &= ~1;
            }
            itemList.items = items;
            return itemList;
        }

        public final void mergeFrom(ItemList other) {
            if (other == ItemList.DEFAULT_INSTANCE) {
                return;
            }
            if (!other.items.isEmpty()) {
                // An empty builder list simply adopts the other message's list, and the cleared
                // bit marks that list as shared.
                if (items.isEmpty()) {
                    items = other.items;
                    bitField &= ~1;
                } else {
                    // The first append to a shared list copies it first. For example, a builder
                    // sharing message A's 2 items that merges message B's 3 items copies A's list
                    // and then adds B's items, giving 5 while A stays unchanged.
                    if ((bitField & 1) != 1) {
                        items = new ArrayList<>(items);
                        bitField |= 1;
                    }
                    items.addAll(other.items);
                }
            }
            // Unknown bytes accumulate in the order in which messages are merged.
            unknownFields = unknownFields.concat(other.unknownFields);
        }

        public final void mergeFromStream(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite)
                throws InvalidProtocolBufferException {
            ItemList parsed = null;
            try {
                PARSER.getClass();
                parsed = new ItemList(codedInputStream, extensionRegistryLite);
            } catch (InvalidProtocolBufferException e) {
                // The partial message from the exception is merged in the finally block before the
                // exception propagates, so items read before the error are kept.
                parsed = (ItemList) e.unfinishedMessage;
                throw e;
            } finally {
                if (parsed != null) {
                    mergeFrom(parsed);
                }
            }
        }
    }
}
