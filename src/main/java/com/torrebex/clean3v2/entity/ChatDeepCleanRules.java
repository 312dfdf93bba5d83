/*
 * A list of ChatDeepCleanRule that overrides the Object-typed contains, indexOf, lastIndexOf and
 * remove so that only ChatDeepCleanRule arguments reach ArrayList. Other types give false or -1
 * without a search.
 */
package com.torrebex.clean3v2.entity;

import java.util.ArrayList;

public final class ChatDeepCleanRules extends ArrayList<ChatDeepCleanRule> {
    @Override
    public final boolean contains(Object obj) {
        if (obj instanceof ChatDeepCleanRule) {
            return contains((ChatDeepCleanRule) obj);
        }
        return false;
    }

    public int getSize() {
        return super.size();
    }

    @Override
    public final int indexOf(Object obj) {
        // A null argument fails instanceof, so this returns -1 even if the list holds null
        // entries.
        if (obj instanceof ChatDeepCleanRule) {
            return indexOf((ChatDeepCleanRule) obj);
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj instanceof ChatDeepCleanRule) {
            return lastIndexOf((ChatDeepCleanRule) obj);
        }
        return -1;
    }

    public final ChatDeepCleanRule removeByIndex(int i) {
        return removeAt(i);
    }

    @Override
    public final boolean remove(Object obj) {
        // An int argument binds to ArrayList.remove(int), not to this method, so removal by index
        // never passes here.
        if (obj instanceof ChatDeepCleanRule) {
            return remove((ChatDeepCleanRule) obj);
        }
        return false;
    }

    public boolean remove(ChatDeepCleanRule chatDeepCleanRule) {
        return super.remove(chatDeepCleanRule);
    }

    /**
     * Returns the removed rule and shifts later elements one place left, as ArrayList.remove(int)
     * does.
     */
    public ChatDeepCleanRule removeAt(int i) {
        return super.remove(i);
    }

    @Override
    public final int size() {
        return getSize();
    }

    public boolean contains(ChatDeepCleanRule chatDeepCleanRule) {
        return super.contains(chatDeepCleanRule);
    }

    public int indexOf(ChatDeepCleanRule chatDeepCleanRule) {
        return super.indexOf(chatDeepCleanRule);
    }

    public int lastIndexOf(ChatDeepCleanRule chatDeepCleanRule) {
        return super.lastIndexOf(chatDeepCleanRule);
    }
}
