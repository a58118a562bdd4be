/*
 * Holds a message of six fields, five repeated lists (two of Ref, two of Entry, one of Note) plus
 * one optional Settings, and converts it to and from a tagged binary stream. The stream
 * constructor reads tags until tag 0 or until parseUnknownField returns false, appending each
 * nested message to its list and merging repeated Settings into one. writeTo and getSerializedSize
 * walk the fields in the same order, 1 to 6, and both write Settings only when its presence bit in
 * flags is set. CatalogBuilder gathers values, shares lists with messages until it must change
 * them, and buildPartial moves them into a new Catalog.
 */
package app.frame;

import com.google.protobuf.ExtensionRegistryLite;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Catalog extends f.m.d.GeneratedMessageLite
        implements f.m.d.MessageLiteOrBuilder {

    /**
     * Each parse builds a fresh Catalog through the stream constructor, so any parse error carries
     * that partly filled instance on the thrown exception.
     */
    public static f.m.d.Parser<Catalog> PARSER =
            new f.m.d.AbstractParser<Catalog>() {
                @Override
                public Catalog parsePartialFrom(f.m.d.CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws f.m.d.InvalidProtocolBufferException {
                    return new Catalog(input, extensionRegistry);
                }
            };

    /**
     * Shared empty instance built with the constructor that skips field setup, which is why the
     * static block must run initFields before anything reads it. mergeFrom compares against this
     * object by identity.
     */
    public static final Catalog defaultInstance = new Catalog(true);

    static {
        // Without this call every list would stay null and the count getters would throw
        // NullPointerException on the default instance.
        defaultInstance.initFields();
    }

    public List<Ref> primaryRefs;
    public List<Ref> secondaryRefs;
    public Settings settings;
    public List<Entry> entries;
    public List<Entry> alternates;
    public List<Note> notes;
    /**
     * Presence bits for the message: only bit 0x1 is used, marking Settings as set. The lists
     * carry no bit because an empty list already stands for absent.
     */
    public int flags;
    /**
     * Cache for isInitialized(): -1 not computed yet, 0 false, 1 true.
     */
    public byte initialized = -1;
    /**
     * Cache for getSerializedSize(): -1 not computed yet. It is never reset, so later changes to the
     * public fields leave it stale.
     */
    public int serializedSize = -1;

    /**
     * Used by CatalogBuilder.buildPartial, which assigns every field itself right after this call,
     * so no initFields is needed here.
     */
    public Catalog(f.m.d.GeneratedMessageLite.Builder builder) {
        super(builder);
    }

    /**
     * Leaves every field null; the default instance is created this way and then filled by
     * initFields in the static block.
     */
    public Catalog(boolean noInit) {
    }

    public static Catalog getDefaultInstance() {
        return defaultInstance;
    }

    public int getPrimaryRefsCount() {
        return primaryRefs.size();
    }

    public Ref getPrimaryRefs(int index) {
        return primaryRefs.get(index);
    }

    public int getSecondaryRefsCount() {
        return secondaryRefs.size();
    }

    public Ref getSecondaryRefs(int index) {
        return secondaryRefs.get(index);
    }

    public Settings getSettings() {
        return settings;
    }

    public int getEntriesCount() {
        return entries.size();
    }

    public Entry getEntries(int index) {
        return entries.get(index);
    }

    public int getAlternatesCount() {
        return alternates.size();
    }

    public Entry getAlternates(int index) {
        return alternates.get(index);
    }

    public int getNotesCount() {
        return notes.size();
    }

    public Note getNotes(int index) {
        return notes.get(index);
    }

    /**
     * When this is false, getSettings still returns the default Settings placed by initFields or
     * by the builder, so callers must check presence rather than test for null.
     */
    public boolean hasSettings() {
        return ((flags & 0x00000001) == 0x00000001);
    }

    /**
     * Points every list at the shared immutable empty list and Settings at its default, so fields
     * that never appear stay non-null. flags is left untouched.
     */
    public final void initFields() {
        primaryRefs = Collections.emptyList();
        secondaryRefs = Collections.emptyList();
        settings = Settings.getDefaultInstance();
        entries = Collections.emptyList();
        alternates = Collections.emptyList();
        notes = Collections.emptyList();
    }

    /**
     * Every nested value must pass its own isInitialized(). Settings is checked only when its presence
     * bit is set. The first failure stores 0 and stops the scan.
     */
    @Override
    public final boolean isInitialized() {
        // A cached 0 or 1 skips the whole walk, so edits made to the public fields after the first
        // call are never rechecked.
        byte isInitialized = initialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }

        for (int i = 0; i < getPrimaryRefsCount(); i++) {
            if (!getPrimaryRefs(i).isInitialized()) {
                initialized = 0;
                return false;
            }
        }
        for (int i = 0; i < getSecondaryRefsCount(); i++) {
            if (!getSecondaryRefs(i).isInitialized()) {
                initialized = 0;
                return false;
            }
        }
        if (hasSettings()) {
            if (!getSettings().isInitialized()) {
                initialized = 0;
                return false;
            }
        }
        for (int i = 0; i < getEntriesCount(); i++) {
            if (!getEntries(i).isInitialized()) {
                initialized = 0;
                return false;
            }
        }
        for (int i = 0; i < getAlternatesCount(); i++) {
            if (!getAlternates(i).isInitialized()) {
                initialized = 0;
                return false;
            }
        }
        for (int i = 0; i < getNotesCount(); i++) {
            if (!getNotes(i).isInitialized()) {
                initialized = 0;
                return false;
            }
        }
        // Reached only when no nested value failed; empty lists pass trivially, so the default
        // instance reports true.
        initialized = 1;
        return true;
    }

    @Override
    public void writeTo(f.m.d.CodedOutputStream output) throws IOException {
        // Fills the size cache before anything is written. The write order, fields 1 to 6, matches
        // the sum in getSerializedSize() and the parse cases.
        getSerializedSize();
        for (int i = 0; i < primaryRefs.size(); i++) {
            output.writeMessage(1, primaryRefs.get(i));
        }
        for (int i = 0; i < secondaryRefs.size(); i++) {
            output.writeMessage(2, secondaryRefs.get(i));
        }
        // A default Settings put in place by initFields is never emitted, because only the
        // presence bit decides output here.
        if (((flags & 0x00000001) == 0x00000001)) {
            output.writeMessage(3, settings);
        }
        for (int i = 0; i < entries.size(); i++) {
            output.writeMessage(4, entries.get(i));
        }
        for (int i = 0; i < alternates.size(); i++) {
            output.writeMessage(5, alternates.get(i));
        }
        for (int i = 0; i < notes.size(); i++) {
            output.writeMessage(6, notes.get(i));
        }
    }

    @Override
    public int getSerializedSize() {
        int size = serializedSize;
        if (size != -1) {
            return size;
        }

        // Each term below mirrors one writeMessage call in writeTo with the same field number and
        // condition, so a change to either method must be made to both or the cached size will not
        // match the bytes written.
        size = 0;
        for (int i = 0; i < primaryRefs.size(); i++) {
            size += f.m.d.CodedOutputStream
                    .computeMessageSize(1, primaryRefs.get(i));
        }
        for (int i = 0; i < secondaryRefs.size(); i++) {
            size += f.m.d.CodedOutputStream
                    .computeMessageSize(2, secondaryRefs.get(i));
        }
        if (((flags & 0x00000001) == 0x00000001)) {
            size += f.m.d.CodedOutputStream
                    .computeMessageSize(3, settings);
        }
        for (int i = 0; i < entries.size(); i++) {
            size += f.m.d.CodedOutputStream
                    .computeMessageSize(4, entries.get(i));
        }
        for (int i = 0; i < alternates.size(); i++) {
            size += f.m.d.CodedOutputStream
                    .computeMessageSize(5, alternates.get(i));
        }
        for (int i = 0; i < notes.size(); i++) {
            size += f.m.d.CodedOutputStream
                    .computeMessageSize(6, notes.get(i));
        }
        serializedSize = size;
        return size;
    }

    public Catalog(f.m.d.CodedInputStream input,
                   ExtensionRegistryLite extensionRegistry)
            throws f.m.d.InvalidProtocolBufferException {
        // Runs before the first tag so that fields absent from the stream end up as empty lists
        // and a default Settings rather than null.
        initFields();
        // Records which lists were replaced by a fresh ArrayList during this parse, one bit per
        // field number (0x1 for field 1 up to 0x20 for field 6; 0x4 stays unused because Settings
        // is not a list). The finally block wraps only those lists.
        int mutable_bitField0_ = 0;
        try {
            boolean done = false;
            while (!done) {
                // Each tag is (field number << 3) | wire type.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // The loop also ends when parseUnknownField reports false. A switch matches by
                    // value, so the place of default does not matter.
                    default: {
                        if (!parseUnknownField(input,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    // Tag 10 is field 1 with wire type 2, since (1 << 3) | 2 = 10; the other list
                    // cases follow the same rule, giving 18, 34, 42 and 50 for fields 2, 4, 5 and
                    // 6. The first occurrence swaps the shared empty list for a new ArrayList;
                    // later ones append.
                    case 10: {
                        if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                            primaryRefs = new ArrayList<Ref>();
                            mutable_bitField0_ |= 0x00000001;
                        }
                        primaryRefs.add(input.readMessage(Ref.PARSER, extensionRegistry));
                        break;
                    }
                    case 18: {
                        if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                            secondaryRefs = new ArrayList<Ref>();
                            mutable_bitField0_ |= 0x00000002;
                        }
                        secondaryRefs.add(input.readMessage(Ref.PARSER, extensionRegistry));
                        break;
                    }
                    // Tag 26 is field 3, since (3 << 3) | 2 = 26. If Settings was already read,
                    // the new value is merged on top of the earlier one through a builder instead
                    // of replacing it, so two occurrences act as one combined Settings.
                    case 26: {
                        Settings.SettingsBuilder subBuilder = null;
                        if (((flags & 0x00000001) == 0x00000001)) {
                            subBuilder = settings.toBuilder();
                        }
                        settings = input.readMessage(Settings.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(settings);
                            settings = subBuilder.buildPartial();
                        }
                        // Set even when the Settings read is empty, so hasSettings turns true and
                        // writeTo will emit it again.
                        flags |= 0x00000001;
                        break;
                    }
                    case 34: {
                        if (!((mutable_bitField0_ & 0x00000008) == 0x00000008)) {
                            entries = new ArrayList<Entry>();
                            mutable_bitField0_ |= 0x00000008;
                        }
                        entries.add(input.readMessage(Entry.PARSER, extensionRegistry));
                        break;
                    }
                    case 42: {
                        if (!((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
                            alternates = new ArrayList<Entry>();
                            mutable_bitField0_ |= 0x00000010;
                        }
                        alternates.add(input.readMessage(Entry.PARSER, extensionRegistry));
                        break;
                    }
                    case 50: {
                        if (!((mutable_bitField0_ & 0x00000020) == 0x00000020)) {
                            notes = new ArrayList<Note>();
                            mutable_bitField0_ |= 0x00000020;
                        }
                        notes.add(input.readMessage(Note.PARSER, extensionRegistry));
                        break;
                    }
                }
            }
        } catch (f.m.d.InvalidProtocolBufferException e) {
            // The partly filled message travels with the exception; the finally block still runs
            // before any caller can catch it, so its lists are already wrapped by then.
            e.setUnfinishedMessage(this);
            throw e;
        } catch (IOException e) {
            // Any IOException leaves as f.m.d.InvalidProtocolBufferException with the same message.
            f.m.d.InvalidProtocolBufferException exception =
                    new f.m.d.InvalidProtocolBufferException(
                    e.getMessage());
            exception.setUnfinishedMessage(this);
            throw exception;
        } finally {
            // Runs on success and on failure; a list never created during this parse keeps the
            // empty list from initFields and needs no wrapping.
            if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                primaryRefs = Collections.unmodifiableList(primaryRefs);
            }
            if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                secondaryRefs = Collections.unmodifiableList(secondaryRefs);
            }
            if (((mutable_bitField0_ & 0x00000008) == 0x00000008)) {
                entries = Collections.unmodifiableList(entries);
            }
            if (((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
                alternates = Collections.unmodifiableList(alternates);
            }
            if (((mutable_bitField0_ & 0x00000020) == 0x00000020)) {
                notes = Collections.unmodifiableList(notes);
            }
            makeExtensionsImmutable();
        }
    }

    public static CatalogBuilder newBuilder() {
        return CatalogBuilder.create();
    }

    /**
     * Works through mergeFrom, so the new builder shares the prototype's non-empty lists by
     * reference until its first change to them.
     */
    public static CatalogBuilder newBuilderFrom(Catalog prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public CatalogBuilder toBuilder() {
        return newBuilderFrom(this);
    }


    /**
     * Builder whose flags mix two kinds of bits: 0x1, 0x2, 0x8, 0x10 and 0x20 mean the matching
     * list is a private ArrayList that may be changed in place, while 0x4 means Settings has been
     * set. buildPartial maps 0x4 to bit 0x1 of the message.
     */
    public static final class CatalogBuilder extends
            f.m.d.GeneratedMessageLite.Builder<
                    Catalog, CatalogBuilder>
            implements f.m.d.MessageLiteOrBuilder {

        public List<Ref> primaryRefs = Collections.emptyList();
        public List<Ref> secondaryRefs = Collections.emptyList();
        public Settings settings = Settings.getDefaultInstance();
        public List<Entry> entries = Collections.emptyList();
        public List<Entry> alternates = Collections.emptyList();
        public List<Note> notes = Collections.emptyList();
        public int flags;

        public CatalogBuilder() {
            maybeForceBuilderInitialization();
        }

        public static CatalogBuilder create() {
            return new CatalogBuilder();
        }

        public final void maybeForceBuilderInitialization() {
        }

        @Override
        public CatalogBuilder clone() {
            // buildPartial clears the mutable bits, so after the merge both builders share the
            // same lists, and each copies a list before its next change.
            return create().mergeFrom(buildPartial());
        }

        /**
         * Each mutable list is wrapped unmodifiable and its bit cleared, so the message and this
         * builder can share it while any later ensure method on the builder copies it first.
         */
        public Catalog buildPartial() {
            Catalog result = new Catalog(this);
            int from_bitField0_ = flags;
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                primaryRefs = Collections.unmodifiableList(primaryRefs);
                flags = (flags & ~0x00000001);
            }
            result.primaryRefs = primaryRefs;
            if (((flags & 0x00000002) == 0x00000002)) {
                secondaryRefs = Collections.unmodifiableList(secondaryRefs);
                flags = (flags & ~0x00000002);
            }
            result.secondaryRefs = secondaryRefs;
            // Builder bit 0x4 for Settings becomes bit 0x1 in the message; for example builder
            // flags 0x0C (Settings set, entries mutable) give result.flags 0x1 and leave builder
            // flags at 0x04.
            if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                to_bitField0_ |= 0x00000001;
            }
            result.settings = settings;
            if (((flags & 0x00000008) == 0x00000008)) {
                entries = Collections.unmodifiableList(entries);
                flags = (flags & ~0x00000008);
            }
            result.entries = entries;
            if (((flags & 0x00000010) == 0x00000010)) {
                alternates = Collections.unmodifiableList(alternates);
                flags = (flags & ~0x00000010);
            }
            result.alternates = alternates;
            if (((flags & 0x00000020) == 0x00000020)) {
                notes = Collections.unmodifiableList(notes);
                flags = (flags & ~0x00000020);
            }
            result.notes = notes;
            result.flags = to_bitField0_;
            return result;
        }


        public CatalogBuilder mergeFrom(Catalog other) {
            // Merging the shared default instance changes nothing, so it returns at once.
            if (other == Catalog.getDefaultInstance()) return this;
            if (!other.primaryRefs.isEmpty()) {
                // An empty list adopts the other message's list by reference and clears its
                // mutable bit, so a later append copies it instead of changing the other message;
                // a non-empty list is first made mutable and then extended.
                if (primaryRefs.isEmpty()) {
                    primaryRefs = other.primaryRefs;
                    flags = (flags & ~0x00000001);
                } else {
                    ensurePrimaryRefsIsMutable();
                    primaryRefs.addAll(other.primaryRefs);
                }
            }
            if (!other.secondaryRefs.isEmpty()) {
                if (secondaryRefs.isEmpty()) {
                    secondaryRefs = other.secondaryRefs;
                    flags = (flags & ~0x00000002);
                } else {
                    ensureSecondaryRefsIsMutable();
                    secondaryRefs.addAll(other.secondaryRefs);
                }
            }
            // Settings is merged only when the other message has its presence bit set, so a
            // default Settings there never overwrites one set here.
            if (other.hasSettings()) {
                mergeSettings(other.getSettings());
            }
            if (!other.entries.isEmpty()) {
                if (entries.isEmpty()) {
                    entries = other.entries;
                    flags = (flags & ~0x00000008);
                } else {
                    ensureEntriesIsMutable();
                    entries.addAll(other.entries);
                }
            }
            if (!other.alternates.isEmpty()) {
                if (alternates.isEmpty()) {
                    alternates = other.alternates;
                    flags = (flags & ~0x00000010);
                } else {
                    ensureAlternatesIsMutable();
                    alternates.addAll(other.alternates);
                }
            }
            if (!other.notes.isEmpty()) {
                if (notes.isEmpty()) {
                    notes = other.notes;
                    flags = (flags & ~0x00000020);
                } else {
                    ensureNotesIsMutable();
                    notes.addAll(other.notes);
                }
            }
            return this;
        }

        /**
         * Copies the list once into a new ArrayList and sets its bit, so later calls skip the
         * copy. The copy is needed because the current list may be the shared empty list, an
         * unmodifiable wrapper or another message's list.
         */
        public final void ensurePrimaryRefsIsMutable() {
            if (!((flags & 0x00000001) == 0x00000001)) {
                primaryRefs = new ArrayList<Ref>(primaryRefs);
                flags |= 0x00000001;
            }
        }

        public final void ensureSecondaryRefsIsMutable() {
            if (!((flags & 0x00000002) == 0x00000002)) {
                secondaryRefs = new ArrayList<Ref>(secondaryRefs);
                flags |= 0x00000002;
            }
        }

        public CatalogBuilder mergeSettings(Settings value) {
            // When Settings was already set to something other than the default, the incoming
            // value is merged on top of it; otherwise it just replaces it. For example, with flags
            // 0x0 the call stores value as is and flags becomes 0x4.
            if (((flags & 0x00000004) == 0x00000004) &&
                    settings != Settings.getDefaultInstance()) {
                Settings.SettingsBuilder builder = Settings.newBuilderFrom(settings);
                builder.mergeFrom(value);
                settings = builder.buildPartial();
            } else {
                settings = value;
            }
            flags |= 0x00000004;
            return this;
        }

        public final void ensureEntriesIsMutable() {
            if (!((flags & 0x00000008) == 0x00000008)) {
                entries = new ArrayList<Entry>(entries);
                flags |= 0x00000008;
            }
        }

        public final void ensureAlternatesIsMutable() {
            if (!((flags & 0x00000010) == 0x00000010)) {
                alternates = new ArrayList<Entry>(alternates);
                flags |= 0x00000010;
            }
        }

        public final void ensureNotesIsMutable() {
            if (!((flags & 0x00000020) == 0x00000020)) {
                notes = new ArrayList<Note>(notes);
                flags |= 0x00000020;
            }
        }
    }

}
