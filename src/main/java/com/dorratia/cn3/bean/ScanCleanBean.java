/*
 * Models a tree of three lists, each holding its own nested bean type with names, keys, image
 * strings, sizes and path entries. It also has a static helper that splits a comma-separated
 * prefix string. Every class is a plain mutable holder whose setters store the given reference and
 * whose getters return it as is; MicroVideoBean.getTotalSize alone clamps negative values to zero.
 * The outer class and all nested classes implement Serializable, and the nested classes are
 * static, so each can be built without an outer instance.
 */
package com.dorratia.cn3.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here or in the nested classes, so the runtime derives one from
 * each class's shape, and adding or renaming a field changes it for any stored serialized
 * instance.
 */
public class ScanCleanBean implements Serializable {
    /**
     * The three lists stay null until their setters run, since nothing here builds an empty
     * default, so readers must check for null before iterating.
     */
    private List<ChatBean> chat;
    /**
     * Field names keep their underscores and the accessors follow them, as in getDoc_photo, and no
     * annotation renames them, so any mapper working from field or property names sees doc_photo
     * and micro_video as written.
     */
    private List<DocPhotoBean> doc_photo;
    private List<MicroVideoBean> micro_video;

    private static String getPathConvertString(List<String> list) {
        StringBuilder sb = new StringBuilder();
        for (String part : list) {
            sb.append(part);
        }
        return sb.toString();
    }

    /**
     * Returns an empty array for null or empty input, and the whole string as one element when it
     * has no comma. Otherwise it returns the result of split(","), which keeps leading empty parts
     * and drops trailing ones: "a,b" gives [a, b], "a,,b" gives [a, "", b], ",a" gives ["", a],
     * "a," gives [a], and "," alone gives an empty array. Spaces are not trimmed, so "a, b" yields
     * " b" as its second element.
     */
    public static String[] getPrefixs(String prefix) {
        if (!TextUtils.isEmpty(prefix)) {
            return prefix.contains(",") ? prefix.split(",") : new String[]{prefix};
        }
        return new String[0];
    }

    public List<ChatBean> getChat() {
        return this.chat;
    }

    public List<DocPhotoBean> getDoc_photo() {
        return this.doc_photo;
    }

    public List<MicroVideoBean> getMicro_video() {
        return this.micro_video;
    }

    public void setChat(List<ChatBean> chat) {
        this.chat = chat;
    }

    public void setDoc_photo(List<DocPhotoBean> doc_photo) {
        this.doc_photo = doc_photo;
    }

    public void setMicro_video(List<MicroVideoBean> micro_video) {
        this.micro_video = micro_video;
    }

    /**
     * Holds an id, a root path, a single prefix string, a prefix list and two lists of path
     * groups, CategoryBean and DeepGroupBean, which share the key, name, paths and totalSize
     * fields.
     */
    public static class ChatBean implements Serializable {
        private List<CategoryBean> category;
        private List<DeepGroupBean> deepGroup;
        private String id;
        private String prefix;
        private List<String> prefixGroup;
        private String rootPath;

        /**
         * Adds image and subhead strings to the fields it shares with DeepGroupBean; its paths are
         * plain strings, unlike the PathsBean and PathBean entries that DocPhotoBean and
         * MicroVideoBean use.
         */
        public static class CategoryBean implements Serializable {
            private String image;
            private String key;
            private String name;
            private List<String> paths;
            private String subhead;
            /**
             * Returned unchanged by getTotalSize, so a negative value set here reads back as
             * negative, unlike in MicroVideoBean.
             */
            private long totalSize;

            public String getImage() {
                return this.image;
            }

            public String getKey() {
                return this.key;
            }

            public String getName() {
                return this.name;
            }

            public List<String> getPaths() {
                return this.paths;
            }

            public String getSubhead() {
                return this.subhead;
            }

            public long getTotalSize() {
                return this.totalSize;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPaths(List<String> paths) {
                this.paths = paths;
            }

            public void setSubhead(String subhead) {
                this.subhead = subhead;
            }

            public void setTotalSize(long totalSize) {
                this.totalSize = totalSize;
            }
        }

        /**
         * Same shape as CategoryBean without image and subhead, so code handling both types can
         * rely only on key, name, paths and totalSize.
         */
        public static class DeepGroupBean implements Serializable {
            private String key;
            private String name;
            private List<String> paths;
            private long totalSize;

            public String getKey() {
                return this.key;
            }

            public String getName() {
                return this.name;
            }

            public List<String> getPaths() {
                return this.paths;
            }

            public long getTotalSize() {
                return this.totalSize;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPaths(List<String> paths) {
                this.paths = paths;
            }

            public void setTotalSize(long totalSize) {
                this.totalSize = totalSize;
            }
        }

        public List<CategoryBean> getCategory() {
            return this.category;
        }

        public List<DeepGroupBean> getDeepGroup() {
            return this.deepGroup;
        }

        public String getId() {
            return this.id;
        }

        public String getPrefix() {
            return this.prefix;
        }

        public List<String> getPrefixGroup() {
            return this.prefixGroup;
        }

        public String getRootPath() {
            return this.rootPath;
        }

        public void setCategory(List<CategoryBean> category) {
            this.category = category;
        }

        public void setDeepGroup(List<DeepGroupBean> deepGroup) {
            this.deepGroup = deepGroup;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPrefix(String prefix) {
            this.prefix = prefix;
        }

        public void setPrefixGroup(List<String> prefixGroup) {
            this.prefixGroup = prefixGroup;
        }

        public void setRootPath(String rootPath) {
            this.rootPath = rootPath;
        }
    }

    /**
     * Unlike the other two top-level beans, it keeps a count, a minimum size, a hint and two flags
     * next to its path list.
     */
    public static class DocPhotoBean implements Serializable {
        private String hint;
        private String image;
        /**
         * The accessor pair is isDoc() and setDoc(boolean), so a property-based mapper sees the
         * name doc while a field-based one sees isDoc.
         */
        private boolean isDoc;
        private String key;
        /**
         * minSize is a long while totalCount and totalSize are int, so those two hold at most
         * 2147483647; no setter checks the sizes against minSize or each other.
         */
        private long minSize;
        private String name;
        private List<PathsBean> paths;
        private boolean showTag;
        private int totalCount;
        private int totalSize;

        /**
         * Like its siblings this nested class is Serializable, so a DocPhotoBean with a non-empty
         * paths list can be serialized.
         */
        public static class PathsBean implements Serializable {
            /**
             * Left false when never set, while path and suffix stay null.
             */
            private boolean matchSuffix;
            private String path;
            private String suffix;

            public String getPath() {
                return this.path;
            }

            public String getSuffix() {
                return this.suffix;
            }

            public boolean isMatchSuffix() {
                return this.matchSuffix;
            }

            public void setMatchSuffix(boolean matchSuffix) {
                this.matchSuffix = matchSuffix;
            }

            public void setPath(String path) {
                this.path = path;
            }

            public void setSuffix(String suffix) {
                this.suffix = suffix;
            }
        }

        public String getHint() {
            return this.hint;
        }

        public String getImage() {
            return this.image;
        }

        public String getKey() {
            return this.key;
        }

        public long getMinSize() {
            return this.minSize;
        }

        public String getName() {
            return this.name;
        }

        public List<PathsBean> getPaths() {
            return this.paths;
        }

        public int getTotalCount() {
            return this.totalCount;
        }

        public int getTotalSize() {
            return this.totalSize;
        }

        public boolean isDoc() {
            return this.isDoc;
        }

        public boolean isShowTag() {
            return this.showTag;
        }

        public void setDoc(boolean doc) {
            this.isDoc = doc;
        }

        public void setHint(String hint) {
            this.hint = hint;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setMinSize(long minSize) {
            this.minSize = minSize;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPaths(List<PathsBean> paths) {
            this.paths = paths;
        }

        public void setShowTag(boolean showTag) {
            this.showTag = showTag;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public void setTotalSize(int totalSize) {
            this.totalSize = totalSize;
        }
    }

    /**
     * Keeps one suffix for the whole group and a separate defaultSuffix in each PathBean; both are
     * plain strings stored without checks.
     */
    public static class MicroVideoBean implements Serializable {
        private String image;
        private String key;
        private String name;
        private List<PathBean> paths;
        private String suffix;
        private long totalSize;

        public static class PathBean implements Serializable {
            private String defaultSuffix;
            private String path;

            public String getDefaultSuffix() {
                return this.defaultSuffix;
            }

            public String getPath() {
                return this.path;
            }

            public void setDefaultSuffix(String defaultSuffix) {
                this.defaultSuffix = defaultSuffix;
            }

            public void setPath(String path) {
                this.path = path;
            }
        }

        public String getImage() {
            return this.image;
        }

        public String getKey() {
            return this.key;
        }

        public String getName() {
            return this.name;
        }

        public List<PathBean> getPaths() {
            return this.paths;
        }

        public String getSuffix() {
            return this.suffix;
        }

        public long getTotalSize() {
            // Clamps only on read: after setTotalSize(-1) the field still holds -1 and this
            // returns 0, while setTotalSize(4096) returns 4096. Serialization or reflection over
            // the field therefore still sees the negative value.
            long size = this.totalSize;
            if (size < 0) {
                return 0;
            }
            return size;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPaths(List<PathBean> paths) {
            this.paths = paths;
        }

        public void setSuffix(String suffix) {
            this.suffix = suffix;
        }

        public void setTotalSize(long totalSize) {
            this.totalSize = totalSize;
        }
    }
}
