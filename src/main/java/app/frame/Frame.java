package app.frame;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Immutable message with fifteen fields, numbered 1 to 15 on the wire. Scalars and the three
 * nested messages carry presence bits. The four lists carry none and are simply empty when absent.
 */
public final class Frame extends
		f.m.d.g_2 implements
		f.m.d.m_2 {
	// Use Frame.newBuilder() to construct.
	private Frame(f.m.d.g_2.a_2<app.frame.Frame, ?> builder) {
		super(builder);
	}
	private Frame(boolean noInit) {
		
	}
	
	/**
	 * Built without initFields by the static block below. mergeFrom returns early when handed this
	 * exact instance.
	 */
	private static final app.frame.Frame DEFAULT_INSTANCE;
	public static app.frame.Frame getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}
	
	private f.m.d.j_2 names;
	public List<String> getNames() {
		return names;
	}
	
	private f.m.d.j_2 aliases;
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
	 * Message bit per field: weight 1, version 2, flags 4, ratio 8, mode 16, header 32, footer 64,
	 * width 128, height 256, depth 512, box 1024. The Builder numbers its bits differently.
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
	
	private void initFields() {
		weight = (float)0;
		version = 0;
		names = f.m.d.i_2.b;
		aliases = f.m.d.i_2.b;
		flags = 0;
		items = Collections.emptyList();
		// Ratio defaults to 1.0, not 0, so getRatio returns 1.0 when field 7 was never set. The
		// Builder starts from the same value.
		ratio = (float)1.0;
		entries = Collections.emptyList();
		mode = 0;
		header = app.frame.Margin2.m();
		footer = app.frame.Padding.p();
		width = 0;
		height = 0;
		depth = 0;
		box = app.frame.Insets2.t();
	}
	
	/**
	 * -1 means not yet computed, 0 false, 1 true. Caching holds only because a built message never
	 * changes.
	 */
	private byte memoizedIsInitialized = -1;
	@Override
	public final boolean d() {
		byte isInitialized = memoizedIsInitialized;
		if (isInitialized != -1) {
			return isInitialized == 1;
		}
		// Weight and version are required, and every item and entry must pass its own check.
		// Header and footer are checked only when present.
		if (!hasWeight()) {
			memoizedIsInitialized = 0;
			return false;
		}
		if (!hasVersion()) {
			memoizedIsInitialized = 0;
			return false;
		}
		for (int i = 0; i < getItemCount(); i++) {
			if (!getItem(i).d()) {
				memoizedIsInitialized = 0;
				return false;
			}
		}
		for (int i = 0; i < getEntryCount(); i++) {
			if (!getEntry(i).d()) {
				memoizedIsInitialized = 0;
				return false;
			}
		}
		if (hasHeader()) {
			if (!getHeader().d()) {
				memoizedIsInitialized = 0;
				return false;
			}
		}
		if (hasFooter()) {
			if (!getFooter().d()) {
				memoizedIsInitialized = 0;
				return false;
			}
		}
		memoizedIsInitialized = 1;
		return true;
	}
	
	@Override
	public void a(f.m.d.e_2 output)
	throws java.io.IOException {
		// Computes and caches the total size before any output. Fields then go out in ascending
		// number order, 1 to 15, the same numbers the parser accepts.
		c();
		if ((bits & 1) == 1) {
			output.K(1, weight);
		}
		if ((bits & 2) == 2) {
			output.b0(2, version);
		}
		for (int i = 0; i < names.size(); i++) {
			output.E(3, names.f(i));
		}
		for (int i = 0; i < aliases.size(); i++) {
			output.E(4, aliases.f(i));
		}
		if ((bits & 4) == 4) {
			output.M(5, flags);
		}
		for (int i = 0; i < items.size(); i++) {
			output.Q(6, items.get(i));
		}
		if ((bits & 8) == 8) {
			output.K(7, ratio);
		}
		for (int i = 0; i < entries.size(); i++) {
			output.Q(8, entries.get(i));
		}
		if ((bits & 16) == 16) {
			output.b0(9, mode);
		}
		if ((bits & 32) == 32) {
			output.Q(10, header);
		}
		if ((bits & 64) == 64) {
			output.Q(11, footer);
		}
		if ((bits & 128) == 128) {
			output.b0(12, width);
		}
		if ((bits & 256) == 256) {
			output.b0(13, height);
		}
		if ((bits & 512) == 512) {
			output.b0(14, depth);
		}
		if ((bits & 1024) == 1024) {
			output.Q(15, box);
		}
	}
	
	/**
	 * Never reset, so it stays valid only because the fields are fixed after construction.
	 */
	private int memoizedSerializedSize = -1;
	@Override
	public int c() {
		int size = memoizedSerializedSize;
		if (size != -1) {
			return size;
		}
		size = 0;
		if ((bits & 1) == 1) {
			size += f.m.d.e_2.j(1, weight);
		}
		if ((bits & 2) == 2) {
			size += f.m.d.e_2.u(2, version);
		}
		{
			int dataSize = 0;
			for (int i = 0; i < names.size(); i++) {
				dataSize += f.m.d.e_2.e(names.f(i));
			}
			size += dataSize;
			// One tag byte per element: field 3 with wire type 2 gives tag 3<<3|2 = 26, which fits
			// in a single byte. Two names add 2 bytes beyond their encoded data.
			size += 1 * getNames().size();
		}
		{
			int dataSize = 0;
			for (int i = 0; i < aliases.size(); i++) {
				dataSize += f.m.d.e_2.e(aliases.f(i));
			}
			size += dataSize;
			size += 1 * getAliases().size();
		}
		if ((bits & 4) == 4) {
			size += f.m.d.e_2.l(5, flags);
		}
		for (int i = 0; i < items.size(); i++) {
			size += f.m.d.e_2.p(6, items.get(i));
		}
		if ((bits & 8) == 8) {
			size += f.m.d.e_2.j(7, ratio);
		}
		for (int i = 0; i < entries.size(); i++) {
			size += f.m.d.e_2.p(8, entries.get(i));
		}
		if ((bits & 16) == 16) {
			size += f.m.d.e_2.u(9, mode);
		}
		if ((bits & 32) == 32) {
			size += f.m.d.e_2.p(10, header);
		}
		if ((bits & 64) == 64) {
			size += f.m.d.e_2.p(11, footer);
		}
		if ((bits & 128) == 128) {
			size += f.m.d.e_2.u(12, width);
		}
		if ((bits & 256) == 256) {
			size += f.m.d.e_2.u(13, height);
		}
		if ((bits & 512) == 512) {
			size += f.m.d.e_2.u(14, depth);
		}
		if ((bits & 1024) == 1024) {
			size += f.m.d.e_2.p(15, box);
		}
		memoizedSerializedSize = size;
		return size;
	}
	
	public static Builder newBuilder() {
		return Builder.create();
	}
	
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
	
	public static final class Builder extends
	f.m.d.g_2.a_2<
	app.frame.Frame, Builder>
	implements
	f.m.d.m_2 {
		private Builder() {
			maybeForceBuilderInitialization();
		}
		
		private void maybeForceBuilderInitialization() {
		}
		
		private static Builder create() {
			return new Builder();
		}
		
		@Override
		public Builder clone() {
			// Goes through buildPartial, so the required-field check is skipped and the clone
			// starts without owning any list.
			return create().mergeFrom(
			buildPartial());
		}
		
		public app.frame.Frame buildPartial() {
			app.frame.Frame result =
			new app.frame.Frame(this);
			// Builder and message bits differ. Builder 0x10 (flags) becomes message 0x4, 0x40
			// (ratio) becomes 0x8, and so on up to 0x4000 (box), which becomes 0x400. Builder bits
			// 0x4, 0x8, 0x20 and 0x80 track list ownership, not presence.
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
			// The list is frozen and handed to the result, and the builder drops its ownership
			// bit. A later add on this builder then copies first instead of changing the built
			// message.
			if ((bits & 0x00000004) == 0x00000004) {
				names = new f.m.d.p(names);
				bits = (bits & ~0x00000004);
			}
			result.names = names;
			if ((bits & 0x00000008) == 0x00000008) {
				aliases = new f.m.d.p(aliases);
				bits = (bits & ~0x00000008);
			}
			result.aliases = aliases;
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
		
		public Builder mergeFrom(app.frame.Frame other) {
			if (other == app.frame.Frame.getDefaultInstance()) return this;
			if (other.hasWeight()) {
				setWeight(other.getWeight());
			}
			if (other.hasVersion()) {
				setVersion(other.getVersion());
			}
			// An empty builder list adopts other's list by reference with the ownership bit
			// cleared. A non-empty one is copied before appending, so other is never changed.
			if (!other.names.isEmpty()) {
				if (names.isEmpty()) {
					names = other.names;
					bits = (bits & ~0x00000004);
				} else {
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
		
		/**
		 * Bit 0x4 set means names is a private mutable copy. Unset means it may be shared and must
		 * be copied before any write.
		 */
		private f.m.d.j_2 names = f.m.d.i_2.b;
		private void ensureNamesMutable() {
			if ((bits & 0x00000004) != 0x00000004) {
				names = new f.m.d.i_2(names);
				bits |= 0x00000004;
			}
		}
		
		private f.m.d.j_2 aliases = f.m.d.i_2.b;
		private void ensureAliasesMutable() {
			if ((bits & 0x00000008) != 0x00000008) {
				aliases = new f.m.d.i_2(aliases);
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
		
		private app.frame.Margin2 header  = app.frame.Margin2.m();
		public Builder mergeHeader(app.frame.Margin2 value) {
			// Only a header that was set and differs from the default instance is merged into.
			// Otherwise value replaces it outright.
			if ((bits & 512) == 512 &&
			header != app.frame.Margin2.m()) {
				header = app.frame.Margin2.s(header).m(value).i();
			} else {
				header = value;
			}
			bits |= 0x00000200;
			return this;
		}
		
		private app.frame.Padding footer  = app.frame.Padding.p();
		public Builder mergeFooter(app.frame.Padding value) {
			if ((bits & 1024) == 1024 &&
			footer != app.frame.Padding.p()) {
				footer = app.frame.Padding.z(footer).m(value).i();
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
		
		private app.frame.Insets2 box  = app.frame.Insets2.t();
		public Builder mergeBox(app.frame.Insets2 value) {
			if ((bits & 16384) == 16384 &&
			box != app.frame.Insets2.t()) {
				box = app.frame.Insets2.G(box).n(value).i();
			} else {
				box = value;
			}
			bits |= 0x00004000;
			return this;
		}
	}
	
	public static f.m.d.n_2<app.frame.Frame> PARSER =
	new f.m.d.b<app.frame.Frame>() {
		@Override
		public app.frame.Frame c(
		f.m.d.d_2 input,
		f.m.d.f_2 extensionRegistry)
		throws f.m.d.h_2 {
			return new app.frame.Frame(input, extensionRegistry);
		}
	};
	
	private Frame(
	f.m.d.d_2 input,
	f.m.d.f_2 extensionRegistry)
	throws f.m.d.h_2 {
		// Defaults come first, so absent fields read the same as on the default instance.
		initFields();
		// Uses builder bit positions to note which lists got a fresh list during this parse.
		int mutable_bitField0_ = 0;
		try {
			boolean done = false;
			while (!done) {
				// Each tag is the field number shifted left by 3 plus the wire type. For example,
				// 13 is field 1 with type 5 and 122 is field 15 with type 2. A tag of 0 ends the
				// loop.
				int tag = input.u();
				switch (tag) {
					case 0: {
						done = true;
						break;
					}
					default: {
						// Tags not listed go to h, and a false result stops the loop.
						if (!h(input, extensionRegistry, tag)) {
							done = true;
						}
						break;
					}
					case 13: {
						bits |= 0x00000001;
						weight = input.k();
						break;
					}
					case 16: {
						bits |= 0x00000002;
						version = input.v();
						break;
					}
					case 26: {
						// The list is allocated on the first occurrence, so a message without the
						// field keeps the shared empty default.
						if ((mutable_bitField0_ & 0x00000004) != 0x00000004) {
							names = new f.m.d.i_2();
							mutable_bitField0_ |= 0x00000004;
						}
						names.a(input.h());
						break;
					}
					case 34: {
						if ((mutable_bitField0_ & 0x00000008) != 0x00000008) {
							aliases = new f.m.d.i_2();
							mutable_bitField0_ |= 0x00000008;
						}
						aliases.a(input.h());
						break;
					}
					case 40: {
						bits |= 0x00000004;
						flags = input.l();
						break;
					}
					case 50: {
						if ((mutable_bitField0_ & 0x00000020) != 0x00000020) {
							items = new ArrayList<app.frame.Segment>();
							mutable_bitField0_ |= 0x00000020;
						}
						items.add(input.n(app.frame.Segment.A,
						extensionRegistry));
						break;
					}
					case 61: {
						bits |= 0x00000008;
						ratio = input.k();
						break;
					}
					case 66: {
						if ((mutable_bitField0_ & 0x00000080) != 0x00000080) {
							entries = new ArrayList<app.frame.Rule>();
							mutable_bitField0_ |= 0x00000080;
						}
						entries.add(input.n(app.frame.Rule.k,
						extensionRegistry));
						break;
					}
					case 72: {
						bits |= 0x00000010;
						mode = input.v();
						break;
					}
					case 82: {
						app.frame.Margin2.Builder subBuilder = null;
						// A repeated field 10 does not simply replace the earlier header. The
						// earlier value seeds subBuilder and the new one is passed into it.
						if ((bits & 0x00000020) == 0x00000020) {
							subBuilder = header.t();
						}
						header = input.n(app.frame.Margin2.g, extensionRegistry);
						if (subBuilder != null) {
							subBuilder.m(header);
							header = subBuilder.i();
						}
						bits |= 0x00000020;
						break;
					}
					case 90: {
						app.frame.Padding.Builder subBuilder = null;
						if ((bits & 0x00000040) == 0x00000040) {
							subBuilder = footer.A();
						}
						footer = input.n(app.frame.Padding.i, extensionRegistry);
						if (subBuilder != null) {
							subBuilder.m(footer);
							footer = subBuilder.i();
						}
						bits |= 0x00000040;
						break;
					}
					case 96: {
						bits |= 0x00000080;
						width = input.v();
						break;
					}
					case 104: {
						bits |= 0x00000100;
						height = input.v();
						break;
					}
					case 112: {
						bits |= 0x00000200;
						depth = input.v();
						break;
					}
					case 122: {
						app.frame.Insets2.Builder subBuilder = null;
						if ((bits & 0x00000400) == 0x00000400) {
							subBuilder = box.H();
						}
						box = input.n(app.frame.Insets2.k, extensionRegistry);
						if (subBuilder != null) {
							subBuilder.n(box);
							box = subBuilder.i();
						}
						bits |= 0x00000400;
						break;
					}
				}
			}
		} catch (f.m.d.h_2 e) {
			// This partly filled message is passed to the exception before rethrow. An IOException
			// is rethrown as f.m.d.h_2 with the same message text.
			e.g(this);
			throw e;
		} catch (java.io.IOException e) {
			f.m.d.h_2 exception = new f.m.d.h_2(
			e.getMessage());
			exception.g(this);
			throw exception;
		} finally {
			// Runs on failure too, so the lists are frozen in every message this constructor
			// leaves behind.
			if ((mutable_bitField0_ & 0x00000004) == 0x00000004) {
				names = new f.m.d.p(names);
			}
			if ((mutable_bitField0_ & 0x00000008) == 0x00000008) {
				aliases = new f.m.d.p(aliases);
			}
			if ((mutable_bitField0_ & 0x00000020) == 0x00000020) {
				items = Collections.unmodifiableList(items);
			}
			if ((mutable_bitField0_ & 0x00000080) == 0x00000080) {
				entries = Collections.unmodifiableList(entries);
			}
			g();
		}
	}
}
