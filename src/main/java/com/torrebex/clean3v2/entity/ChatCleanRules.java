/*
 * A list of ChatCleanRule whose Object-typed lookup and removal methods forward ChatCleanRule
 * arguments to typed overloads that call ArrayList directly. Any other argument type gets false or
 * -1.
 */
package com.torrebex.clean3v2.entity;

import java.util.ArrayList;

public final class ChatCleanRules extends ArrayList<ChatCleanRule> {
    @Override
    public final boolean contains(Object obj) {
        // The cast selects the typed overload at compile time, so this does not recurse; a String
        // argument returns false at once.
        if (obj instanceof ChatCleanRule) {
            return contains((ChatCleanRule) obj);
        }
        return false;
    }

    /**
     * size delegates here, so this must keep calling super.size; calling size instead would
     * recurse without end.
     */
    public int getSize() {
        return super.size();
    }

    @Override
    public final int indexOf(Object obj) {
        if (obj instanceof ChatCleanRule) {
            return indexOf((ChatCleanRule) obj);
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj instanceof ChatCleanRule) {
            return lastIndexOf((ChatCleanRule) obj);
        }
        return -1;
    }

    /**
     * Goes through removeAt to ArrayList.remove(int), which throws IndexOutOfBoundsException for
     * any i outside 0 to size - 1.
     */
    public final ChatCleanRule removeByIndex(int i) {
        return removeAt(i);
    }

    @Override
    public final boolean remove(Object obj) {
        if (obj instanceof ChatCleanRule) {
            return remove((ChatCleanRule) obj);
        }
        return false;
    }

    public boolean remove(ChatCleanRule chatCleanRule) {
        return super.remove(chatCleanRule);
    }

    public ChatCleanRule removeAt(int i) {
        return super.remove(i);
    }

    @Override
    public final int size() {
        return getSize();
    }

    public boolean contains(ChatCleanRule chatCleanRule) {
        return super.contains(chatCleanRule);
    }

    public int indexOf(ChatCleanRule chatCleanRule) {
        return super.indexOf(chatCleanRule);
    }

    public int lastIndexOf(ChatCleanRule chatCleanRule) {
        return super.lastIndexOf(chatCleanRule);
    }
}
