/*
 * Defines an immutable protocol-buffer-style message with fifteen fields: scalar values, repeated
 * strings, repeated nested messages and single nested messages. A Frame is created in one of three
 * ways: the static default instance, Builder.buildPartial, or the PARSER constructor that reads
 * wire tags from a CodedInputStream. The message records which optional fields were set in the int
 * bits. Builder keeps its own, wider bit layout that also tracks which repeated lists it owns, and
 * buildPartial translates that layout into the message's. writeTo, getSerializedSize and
 * isInitialized read only the finished message's fields and cache their results, because no shown
 * method changes a Frame after construction.
 */
package app.frame;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Frame extends
		f.m.d.GeneratedMessageLite implements
		f.m.d.MessageLiteOrBuilder {
	// Use Frame.newBuilder() to construct.
	private Frame(f.m.d.GeneratedMessageLite.Builder<app.frame.Frame, ?> builder) {
		// Called only by Builder.buildPartial, which then assigns every field and the presence
		// bits directly on the new instance.
		super(builder);
	}
	/**
	 * Used only to create DEFAULT_INSTANCE; its fields stay null or zero until the static block
	 * calls initFields.
	 */
	private Frame(boolean noInit) {
		
	}
	
	/**
	 * The default instance has bits == 0, so every has method returns false, and isInitialized
	 * returns false because weight and version are unset.
	 */
	private static final app.frame.Frame DEFAULT_INSTANCE;
	public static app.frame.Frame getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}
	
	/**
	 * Holds strings that can also be read as byte strings; writeTo and getSerializedSize use
	 * getByteString to get the encoded bytes.
	 */
	private com.google.protobuf.LazyStringList names;
	public List<String> getNames() {
		return names;
	}
	
	private com.google.protobuf.LazyStringList aliases;
	public List<String> getAliases() {
		return aliases;
	}
	
	private int mode;
	public int getMode() {
		return mode;
	}
	
	private int depth;
	public int getDepth() {
		return depth;
	}
	
	private int flags;
	public int getFlags() {
		return flags;
	}
	
	private int version;
	public int getVersion() {
		return version;
	}
	
	private List<app.frame.Segment> items;
	public int getItemCount() {
		return items.size();
	}
	public app.frame.Segment getItem(int index) {
		return items.get(index);
	}
	
	private List<app.frame.Rule> entries;
	public List<app.frame.Rule> getEntryList() {
		return entries;
	}
	public int getEntryCount() {
		return entries.size();
	}
	public app.frame.Rule getEntry(int index) {
		return entries.get(index);
	}
	
	private float weight;
	public float getWeight() {
		return weight;
	}
	
	private float ratio;
	/**
	 * Returns 1.0 when the field was never set, because initFields and the builder both default it
	 * to 1.0, while hasRatio stays false.
	 */
	public float getRatio() {
		return ratio;
	}
	
	private int width;
	public int getWidth() {
		return width;
	}
	
	private int height;
	public int getHeight() {
		return height;
	}
	
	private app.frame.Padding footer;
	public app.frame.Padding getFooter() {
		return footer;
	}
	
	private app.frame.Insets2 box;
	public app.frame.Insets2 getBox() {
		return box;
	}
	
	private app.frame.Margin2 header;
	public app.frame.Margin2 getHeader() {
		return header;
	}
	
	// Presence bits of the optional fields.
	private int bits;
	/**
	 * Message bit layout: 1 weight, 2 version, 4 flags, 8 ratio, 16 mode, 32 header, 64 footer,
	 * 128 width, 256 height, 512 depth, 1024 box; repeated fields have no presence bit.
	 */
	public boolean hasFlags() {
		return (bits & 4) == 4;
	}
	public boolean hasRatio() {
		return (bits & 8) == 8;
	}
	public boolean hasDepth() {
		return (bits & 512) == 512;
	}
	public boolean hasBox() {
		return (bits & 1024) == 1024;
	}
	public boolean hasWidth() {
		return (bits & 128) == 128;
	}
	public boolean hasHeight() {
		return (bits & 256) == 256;
	}
	public boolean hasMode() {
		return (bits & 16) == 16;
	}
	public boolean hasHeader() {
		return (bits & 32) == 32;
	}
	public boolean hasVersion() {
		return (bits & 2) == 2;
	}
	public boolean hasFooter() {
		return (bits & 64) == 64;
	}
	public boolean hasWeight() {
		return (bits & 1) == 1;
	}
	
	/**
	 * Sets every field to its default. The parser constructor calls it before reading so that
	 * absent fields keep defaults, and the static block calls it for the default instance; the
	 * empty list constants are shared and are only replaced, never added to.
	 */
	private void initFields() {
		weight = (float)0;
		version = 0;
		names = com.google.protobuf.LazyStringArrayList.EMPTY;
		aliases = com.google.protobuf.LazyStringArrayList.EMPTY;
		flags = 0;
		items = Collections.emptyList();
		ratio = (float)1.0;
		entries = Collections.emptyList();
		mode = 0;
		header = app.frame.Margin2.getDefaultInstance();
		footer = app.frame.Padding.getDefaultInstance();
		width = 0;
		height = 0;
		depth = 0;
		box = app.frame.Insets2.getDefaultInstance();
	}
	
	/**
	 * Tri-state cache: -1 not yet computed, 0 false, 1 true; whatever is stored is returned on
	 * later calls.
	 */
	private byte memoizedIsInitialized = -1;
	@Override
	public final boolean isInitialized() {
		byte isInitialized = memoizedIsInitialized;
		if (isInitialized != -1) {
			return isInitialized == 1;
		}
		// weight and version are treated as required; a message missing either reports false no
		// matter what its nested messages contain.
		if (!hasWeight()) {
			memoizedIsInitialized = 0;
			return false;
		}
		if (!hasVersion()) {
			memoizedIsInitialized = 0;
			return false;
		}
		// Every nested item and entry must report initialized as well; header and footer are
		// checked only when their presence bit is set.
		for (int i = 0; i < getItemCount(); i++) {
			if (!getItem(i).isInitialized()) {
				memoizedIsInitialized = 0;
				return false;
			}
		}
		for (int i = 0; i < getEntryCount(); i++) {
			if (!getEntry(i).isInitialized()) {
				memoizedIsInitialized = 0;
				return false;
			}
		}
		if (hasHeader()) {
			if (!getHeader().isInitialized()) {
				memoizedIsInitialized = 0;
				return false;
			}
		}
		if (hasFooter()) {
			if (!getFooter().isInitialized()) {
				memoizedIsInitialized = 0;
				return false;
			}
		}
		memoizedIsInitialized = 1;
		return true;
	}
	
	@Override
	public void writeTo(f.m.d.CodedOutputStream output)
	throws java.io.IOException {
		// Computes and caches the sizes of this message and, through computeMessageSize, of its
		// nested messages before any bytes are written.
		getSerializedSize();
		// Fields are written in ascending field-number order. Scalar and single-message fields are
		// written only if their presence bit is set, and each element of a repeated field is
		// written under the same field number, so an empty list writes nothing.
		if ((bits & 1) == 1) {
			output.writeFloat(1, weight);
		}
		if ((bits & 2) == 2) {
			output.writeInt32(2, version);
		}
		for (int i = 0; i < names.size(); i++) {
			output.writeBytes(3, names.getByteString(i));
		}
		for (int i = 0; i < aliases.size(); i++) {
			output.writeBytes(4, aliases.getByteString(i));
		}
		if ((bits & 4) == 4) {
			output.writeUInt32(5, flags);
		}
		for (int i = 0; i < items.size(); i++) {
			output.writeMessage(6, items.get(i));
		}
		if ((bits & 8) == 8) {
			output.writeFloat(7, ratio);
		}
		for (int i = 0; i < entries.size(); i++) {
			output.writeMessage(8, entries.get(i));
		}
		if ((bits & 16) == 16) {
			output.writeInt32(9, mode);
		}
		if ((bits & 32) == 32) {
			output.writeMessage(10, header);
		}
		if ((bits & 64) == 64) {
			output.writeMessage(11, footer);
		}
		if ((bits & 128) == 128) {
			output.writeInt32(12, width);
		}
		if ((bits & 256) == 256) {
			output.writeInt32(13, height);
		}
		if ((bits & 512) == 512) {
			output.writeInt32(14, depth);
		}
		if ((bits & 1024) == 1024) {
			output.writeMessage(15, box);
		}
	}
	
	/**
	 * Caching is valid because no shown method changes a Frame after its constructor returns.
	 */
	private int memoizedSerializedSize = -1;
	@Override
	public int getSerializedSize() {
		int size = memoizedSerializedSize;
		if (size != -1) {
			return size;
		}
		size = 0;
		// A float field with a one-byte tag costs 5 bytes: 1 for the tag and 4 for the fixed-width
		// value.
		if ((bits & 1) == 1) {
			size += f.m.d.CodedOutputStream.computeFloatSize(1, weight);
		}
		if ((bits & 2) == 2) {
			size += f.m.d.CodedOutputStream.computeInt32Size(2, version);
		}
		{
			int dataSize = 0;
			for (int i = 0; i < names.size(); i++) {
				dataSize += f.m.d.CodedOutputStream.computeBytesSizeNoTag(names.getByteString(i));
			}
			size += dataSize;
			// Adds one tag byte per element, because field 3 with the length-delimited wire type
			// encodes as tag 26, which fits in one varint byte; a 5-character ASCII name therefore
			// costs 1 tag, 1 length and 5 data bytes, 7 in all.
			size += 1 * getNames().size();
		}
		{
			int dataSize = 0;
			for (int i = 0; i < aliases.size(); i++) {
				dataSize += f.m.d.CodedOutputStream.computeBytesSizeNoTag(aliases.getByteString(i));
			}
			size += dataSize;
			size += 1 * getAliases().size();
		}
		if ((bits & 4) == 4) {
			size += f.m.d.CodedOutputStream.computeUInt32Size(5, flags);
		}
		for (int i = 0; i < items.size(); i++) {
			size += f.m.d.CodedOutputStream.computeMessageSize(6, items.get(i));
		}
		if ((bits & 8) == 8) {
			size += f.m.d.CodedOutputStream.computeFloatSize(7, ratio);
		}
		for (int i = 0; i < entries.size(); i++) {
			size += f.m.d.CodedOutputStream.computeMessageSize(8, entries.get(i));
		}
		if ((bits & 16) == 16) {
			size += f.m.d.CodedOutputStream.computeInt32Size(9, mode);
		}
		if ((bits & 32) == 32) {
			size += f.m.d.CodedOutputStream.computeMessageSize(10, header);
		}
		if ((bits & 64) == 64) {
			size += f.m.d.CodedOutputStream.computeMessageSize(11, footer);
		}
		if ((bits & 128) == 128) {
			size += f.m.d.CodedOutputStream.computeInt32Size(12, width);
		}
		if ((bits & 256) == 256) {
			size += f.m.d.CodedOutputStream.computeInt32Size(13, height);
		}
		if ((bits & 512) == 512) {
			size += f.m.d.CodedOutputStream.computeInt32Size(14, depth);
		}
		if ((bits & 1024) == 1024) {
			size += f.m.d.CodedOutputStream.computeMessageSize(15, box);
		}
		memoizedSerializedSize = size;
		return size;
	}
	
	public static Builder newBuilder() {
		return Builder.create();
	}
	
	/**
	 * Passing the default instance returns an empty builder, because mergeFrom returns at once for
	 * that instance.
	 */
	public static Builder newBuilder(app.frame.Frame prototype) {
		return newBuilder().mergeFrom(prototype);
	}
	
	public Builder toBuilder() {
		return newBuilder(this);
	}
	
	static {
		DEFAULT_INSTANCE = new app.frame.Frame(true);
		DEFAULT_INSTANCE.initFields();
	}
	
	/**
	 * Collects field values and presence bits, then produces a Frame through buildPartial.
	 * Repeated lists start as shared empty constants and are copied into private lists only when
	 * the builder must add to them.
	 */
	public static final class Builder extends
	f.m.d.GeneratedMessageLite.Builder<
	app.frame.Frame, Builder>
	implements
	f.m.d.MessageLiteOrBuilder {
		private Builder() {
			maybeForceBuilderInitialization();
		}
		
		private void maybeForceBuilderInitialization() {
		}
		
		private static Builder create() {
			return new Builder();
		}
		
		/**
		 * Because buildPartial wraps this builder's owned lists and clears their ownership bits,
		 * later list changes on this builder copy first and leave the clone's lists untouched.
		 */
		@Override
		public Builder clone() {
			return create().mergeFrom(
			buildPartial());
		}
		
		public app.frame.Frame buildPartial() {
			app.frame.Frame result =
			new app.frame.Frame(this);
			// Builder bits use a wider layout than the message bits, since the builder also tracks
			// ownership of its four repeated lists; the checks below move each presence bit into
			// its message position.
			int from_bitField0_ = bits;
			int to_bitField0_ = 0;
			if ((from_bitField0_ & 0x00000001) == 0x00000001) {
				to_bitField0_ |= 0x00000001;
			}
			result.weight = weight;
			if ((from_bitField0_ & 0x00000002) == 0x00000002) {
				to_bitField0_ |= 0x00000002;
			}
			result.version = version;
			// Wraps the owned list read-only and clears the ownership bit, so the message and the
			// builder share one list that neither can change; a later add on the builder first
			// copies it through ensureNamesMutable.
			if ((bits & 0x00000004) == 0x00000004) {
				names = new com.google.protobuf.UnmodifiableLazyStringList(names);
				bits = (bits & ~0x00000004);
			}
			result.names = names;
			if ((bits & 0x00000008) == 0x00000008) {
				aliases = new com.google.protobuf.UnmodifiableLazyStringList(aliases);
				bits = (bits & ~0x00000008);
			}
			result.aliases = aliases;
			// Example: a builder with setWeight and setFlags holds bits 0x11, and the result gets
			// 0x1 | 0x4 = 0x5, so hasWeight and hasFlags are true on the message.
			if ((from_bitField0_ & 0x00000010) == 0x00000010) {
				to_bitField0_ |= 0x00000004;
			}
			result.flags = flags;
			if ((bits & 0x00000020) == 0x00000020) {
				items = Collections.unmodifiableList(items);
				bits = (bits & ~0x00000020);
			}
			result.items = items;
			if ((from_bitField0_ & 0x00000040) == 0x00000040) {
				to_bitField0_ |= 0x00000008;
			}
			result.ratio = ratio;
			if ((bits & 0x00000080) == 0x00000080) {
				entries = Collections.unmodifiableList(entries);
				bits = (bits & ~0x00000080);
			}
			result.entries = entries;
			if ((from_bitField0_ & 0x00000100) == 0x00000100) {
				to_bitField0_ |= 0x00000010;
			}
			result.mode = mode;
			if ((from_bitField0_ & 0x00000200) == 0x00000200) {
				to_bitField0_ |= 0x00000020;
			}
			result.header = header;
			if ((from_bitField0_ & 0x00000400) == 0x00000400) {
				to_bitField0_ |= 0x00000040;
			}
			result.footer = footer;
			if ((from_bitField0_ & 0x00000800) == 0x00000800) {
				to_bitField0_ |= 0x00000080;
			}
			result.width = width;
			if ((from_bitField0_ & 0x00001000) == 0x00001000) {
				to_bitField0_ |= 0x00000100;
			}
			result.height = height;
			if ((from_bitField0_ & 0x00002000) == 0x00002000) {
				to_bitField0_ |= 0x00000200;
			}
			result.depth = depth;
			if ((from_bitField0_ & 0x00004000) == 0x00004000) {
				to_bitField0_ |= 0x00000400;
			}
			result.box = box;
			result.bits = to_bitField0_;
			return result;
		}
		
		/**
		 * Scalar fields are copied only when other has them set, repeated fields are appended
		 * after this builder's elements, and header, footer and box are merged through their merge
		 * methods.
		 */
		public Builder mergeFrom(app.frame.Frame other) {
			if (other == app.frame.Frame.getDefaultInstance()) return this;
			if (other.hasWeight()) {
				setWeight(other.getWeight());
			}
			if (other.hasVersion()) {
				setVersion(other.getVersion());
			}
			if (!other.names.isEmpty()) {
				if (names.isEmpty()) {
					// When this builder's list is empty, the other message's read-only list is
					// reused rather than copied; clearing the ownership bit makes any later add
					// copy it first.
					names = other.names;
					bits = (bits & ~0x00000004);
				} else {
					// Both lists hold elements, so this builder takes its own copy if needed and
					// appends other's elements after its own.
					ensureNamesMutable();
					names.addAll(other.names);
				}
			}
			if (!other.aliases.isEmpty()) {
				if (aliases.isEmpty()) {
					aliases = other.aliases;
					bits = (bits & ~0x00000008);
				} else {
					ensureAliasesMutable();
					aliases.addAll(other.aliases);
				}
			}
			if (other.hasFlags()) {
				setFlags(other.getFlags());
			}
			if (!other.items.isEmpty()) {
				if (items.isEmpty()) {
					items = other.items;
					bits = (bits & ~0x00000020);
				} else {
					ensureItemsMutable();
					items.addAll(other.items);
				}
			}
			if (other.hasRatio()) {
				setRatio(other.getRatio());
			}
			if (!other.entries.isEmpty()) {
				if (entries.isEmpty()) {
					entries = other.entries;
					bits = (bits & ~0x00000080);
				} else {
					ensureEntriesMutable();
					entries.addAll(other.entries);
				}
			}
			if (other.hasMode()) {
				setMode(other.getMode());
			}
			if (other.hasHeader()) {
				mergeHeader(other.getHeader());
			}
			if (other.hasFooter()) {
				mergeFooter(other.getFooter());
			}
			if (other.hasWidth()) {
				setWidth(other.getWidth());
			}
			if (other.hasHeight()) {
				setHeight(other.getHeight());
			}
			if (other.hasDepth()) {
				setDepth(other.getDepth());
			}
			if (other.hasBox()) {
				mergeBox(other.getBox());
			}
			return this;
		}
		
		/**
		 * Builder bit layout: 0x1 weight, 0x2 version, 0x4 names owned, 0x8 aliases owned, 0x10
		 * flags, 0x20 items owned, 0x40 ratio, 0x80 entries owned, 0x100 mode, 0x200 header, 0x400
		 * footer, 0x800 width, 0x1000 height, 0x2000 depth, 0x4000 box.
		 */
		private int bits;
		
		private float weight ;
		public Builder setWeight(float value) {
			bits |= 0x00000001;
			weight = value;
			return this;
		}
		
		private int version ;
		public Builder setVersion(int value) {
			bits |= 0x00000002;
			version = value;
			return this;
		}
		
		private com.google.protobuf.LazyStringList names = com.google.protobuf.LazyStringArrayList.EMPTY;
		/**
		 * Copy-on-write: if the ownership bit is clear, the list may be a shared constant or a
		 * message's read-only list, so it is copied into a new list before any change.
		 */
		private void ensureNamesMutable() {
			if ((bits & 0x00000004) != 0x00000004) {
				names = new com.google.protobuf.LazyStringArrayList(names);
				bits |= 0x00000004;
			}
		}
		
		private com.google.protobuf.LazyStringList aliases =
		com.google.protobuf.LazyStringArrayList.EMPTY;
		private void ensureAliasesMutable() {
			if ((bits & 0x00000008) != 0x00000008) {
				aliases = new com.google.protobuf.LazyStringArrayList(aliases);
				bits |= 0x00000008;
			}
		}
		
		private int flags ;
		public Builder setFlags(int value) {
			bits |= 0x00000010;
			flags = value;
			return this;
		}
		
		private List<app.frame.Segment> items = Collections.emptyList();
		private void ensureItemsMutable() {
			if ((bits & 0x00000020) != 0x00000020) {
				items = new ArrayList<app.frame.Segment>(items);
				bits |= 0x00000020;
			}
		}
		
		private float ratio = 1.0F;
		public Builder setRatio(float value) {
			bits |= 0x00000040;
			ratio = value;
			return this;
		}
		
		private List<app.frame.Rule> entries = Collections.emptyList();
		private void ensureEntriesMutable() {
			if ((bits & 0x00000080) != 0x00000080) {
				entries = new ArrayList<app.frame.Rule>(entries);
				bits |= 0x00000080;
			}
		}
		
		private int mode ;
		public Builder setMode(int value) {
			bits |= 0x00000100;
			mode = value;
			return this;
		}
		
		private app.frame.Margin2 header  = app.frame.Margin2.getDefaultInstance();
		/**
		 * If a non-default header was already set, the new value is merged into a copy of it;
		 * otherwise value replaces it outright. In both cases the header presence bit 0x200 is
		 * set.
		 */
		public Builder mergeHeader(app.frame.Margin2 value) {
			if ((bits & 512) == 512 &&
			header != app.frame.Margin2.getDefaultInstance()) {
				header = app.frame.Margin2.newBuilderFrom(header).mergeFrom(value).buildPartial();
			} else {
				header = value;
			}
			bits |= 0x00000200;
			return this;
		}
		
		private app.frame.Padding footer  = app.frame.Padding.getDefaultInstance();
		public Builder mergeFooter(app.frame.Padding value) {
			if ((bits & 1024) == 1024 &&
			footer != app.frame.Padding.getDefaultInstance()) {
				footer = app.frame.Padding.newBuilderFrom(footer).mergeFrom(value).buildPartial();
			} else {
				footer = value;
			}
			bits |= 0x00000400;
			return this;
		}
		
		private int width ;
		public Builder setWidth(int value) {
			bits |= 0x00000800;
			width = value;
			return this;
		}
		
		private int height ;
		public Builder setHeight(int value) {
			bits |= 0x00001000;
			height = value;
			return this;
		}
		
		private int depth ;
		public Builder setDepth(int value) {
			bits |= 0x00002000;
			depth = value;
			return this;
		}
		
		private app.frame.Insets2 box  = app.frame.Insets2.getDefaultInstance();
		/**
		 * Same merge rule as mergeHeader, using presence bit 0x4000 (16384) for box.
		 */
		public Builder mergeBox(app.frame.Insets2 value) {
			if ((bits & 16384) == 16384 &&
			box != app.frame.Insets2.getDefaultInstance()) {
				box = app.frame.Insets2.newBuilderFrom(box).mergeFrom(value).buildPartial();
			} else {
				box = value;
			}
			bits |= 0x00004000;
			return this;
		}
	}
	
	/**
	 * parsePartialFrom builds the message through the parsing constructor and does not call
	 * isInitialized, so a result may lack weight or version.
	 */
	public static f.m.d.Parser<app.frame.Frame> PARSER =
	new f.m.d.AbstractParser<app.frame.Frame>() {
		@Override
		public app.frame.Frame parsePartialFrom(
		f.m.d.CodedInputStream input,
		com.google.protobuf.ExtensionRegistryLite extensionRegistry)
		throws f.m.d.InvalidProtocolBufferException {
			return new app.frame.Frame(input, extensionRegistry);
		}
	};
	
	private Frame(
	f.m.d.CodedInputStream input,
	com.google.protobuf.ExtensionRegistryLite extensionRegistry)
	throws f.m.d.InvalidProtocolBufferException {
		initFields();
		// Records which repeated lists this parse has allocated, so each list is created on its
		// first element and frozen in the finally block.
		int mutable_bitField0_ = 0;
		try {
			boolean done = false;
			while (!done) {
				// Each tag is the field number shifted left by three, combined with the wire type;
				// 0 marks the end of input.
				int tag = input.readTag();
				switch (tag) {
					case 0: {
						done = true;
						break;
					}
					default: {
						// Tags not listed go to parseUnknownField, and a false result stops the
						// loop.
						if (!parseUnknownField(input, extensionRegistry, tag)) {
							done = true;
						}
						break;
					}
					// Tag 13 is field 1 with wire type 5 (32-bit fixed), the encoding of a float;
					// tag 61 for ratio is field 7 with the same wire type.
					case 13: {
						bits |= 0x00000001;
						weight = input.readFloat();
						break;
					}
					case 16: {
						bits |= 0x00000002;
						version = input.readInt32();
						break;
					}
					case 26: {
						// The first element replaces the shared empty constant set by initFields
						// with a new list, since that constant must not be added to.
						if ((mutable_bitField0_ & 0x00000004) != 0x00000004) {
							names = new com.google.protobuf.LazyStringArrayList();
							mutable_bitField0_ |= 0x00000004;
						}
						names.add(input.readBytes());
						break;
					}
					case 34: {
						if ((mutable_bitField0_ & 0x00000008) != 0x00000008) {
							aliases = new com.google.protobuf.LazyStringArrayList();
							mutable_bitField0_ |= 0x00000008;
						}
						aliases.add(input.readBytes());
						break;
					}
					case 40: {
						bits |= 0x00000004;
						flags = input.readUInt32();
						break;
					}
					case 50: {
						if ((mutable_bitField0_ & 0x00000020) != 0x00000020) {
							items = new ArrayList<app.frame.Segment>();
							mutable_bitField0_ |= 0x00000020;
						}
						items.add(input.readMessage(app.frame.Segment.PARSER,
						extensionRegistry));
						break;
					}
					case 61: {
						bits |= 0x00000008;
						ratio = input.readFloat();
						break;
					}
					case 66: {
						if ((mutable_bitField0_ & 0x00000080) != 0x00000080) {
							entries = new ArrayList<app.frame.Rule>();
							mutable_bitField0_ |= 0x00000080;
						}
						entries.add(input.readMessage(app.frame.Rule.PARSER,
						extensionRegistry));
						break;
					}
					case 72: {
						bits |= 0x00000010;
						mode = input.readInt32();
						break;
					}
					// If header already appeared earlier in the input, the new occurrence is
					// merged into the previous value instead of replacing it; footer and box
					// follow the same rule.
					case 82: {
						app.frame.Margin2.Builder subBuilder = null;
						if ((bits & 0x00000020) == 0x00000020) {
							subBuilder = header.toBuilder();
						}
						header = input.readMessage(app.frame.Margin2.PARSER, extensionRegistry);
						if (subBuilder != null) {
							subBuilder.mergeFrom(header);
							header = subBuilder.buildPartial();
						}
						bits |= 0x00000020;
						break;
					}
					case 90: {
						app.frame.Padding.Builder subBuilder = null;
						if ((bits & 0x00000040) == 0x00000040) {
							subBuilder = footer.toBuilder();
						}
						footer = input.readMessage(app.frame.Padding.PARSER, extensionRegistry);
						if (subBuilder != null) {
							subBuilder.mergeFrom(footer);
							footer = subBuilder.buildPartial();
						}
						bits |= 0x00000040;
						break;
					}
					case 96: {
						bits |= 0x00000080;
						width = input.readInt32();
						break;
					}
					case 104: {
						bits |= 0x00000100;
						height = input.readInt32();
						break;
					}
					case 112: {
						bits |= 0x00000200;
						depth = input.readInt32();
						break;
					}
					case 122: {
						app.frame.Insets2.Builder subBuilder = null;
						if ((bits & 0x00000400) == 0x00000400) {
							subBuilder = box.toBuilder();
						}
						box = input.readMessage(app.frame.Insets2.PARSER, extensionRegistry);
						if (subBuilder != null) {
							subBuilder.mergeFrom(box);
							box = subBuilder.buildPartial();
						}
						bits |= 0x00000400;
						break;
					}
				}
			}
		} catch (f.m.d.InvalidProtocolBufferException e) {
			// This partly filled message is passed to the exception before rethrow. An IOException
			// is rethrown as f.m.d.InvalidProtocolBufferException with the same message text.
			e.setUnfinishedMessage(this);
			throw e;
		} catch (java.io.IOException e) {
			f.m.d.InvalidProtocolBufferException exception = new f.m.d.InvalidProtocolBufferException(
			e.getMessage());
			exception.setUnfinishedMessage(this);
			throw exception;
		} finally {
			// Runs on success and on failure, so both the returned message and the unfinished
			// message attached to an exception hold read-only lists.
			if ((mutable_bitField0_ & 0x00000004) == 0x00000004) {
				names = new com.google.protobuf.UnmodifiableLazyStringList(names);
			}
			if ((mutable_bitField0_ & 0x00000008) == 0x00000008) {
				aliases = new com.google.protobuf.UnmodifiableLazyStringList(aliases);
			}
			if ((mutable_bitField0_ & 0x00000020) == 0x00000020) {
				items = Collections.unmodifiableList(items);
			}
			if ((mutable_bitField0_ & 0x00000080) == 0x00000080) {
				entries = Collections.unmodifiableList(entries);
			}
			makeExtensionsImmutable();
		}
	}
}
