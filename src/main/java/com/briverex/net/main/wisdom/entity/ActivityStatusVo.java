/*
 * Pairs a nullable Long id with a name. Instances are built either directly or through a
 * hand-written builder whose build() copies its two fields into a new instance.
 */
package com.briverex.net.main.wisdom.entity;

public class ActivityStatusVo {
    /**
     * These fields have no access modifier, so any class in this package can read or change them
     * without going through the setters.
     */
    Long id;
    String name;

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ActivityStatusVo() {
    }

    public ActivityStatusVo(Long id, String name) {
        this.id = id;
        this.name = name;
    }

    public static ActivityStatusVoBuilder builder() {
        return new ActivityStatusVoBuilder();
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public static class ActivityStatusVoBuilder {
        private Long id;
        private String name;

        /**
         * Package-private, so code outside this package gets a builder only through
         * ActivityStatusVo.builder(). Unset fields stay null, and each build() call returns a
         * fresh instance from the builder's current values.
         */
        ActivityStatusVoBuilder() {
        }

        public ActivityStatusVo build() {
            return new ActivityStatusVo(this.id, this.name);
        }

        public ActivityStatusVoBuilder id(Long id) {
            this.id = id;
            return this;
        }

        public ActivityStatusVoBuilder name(String name) {
            this.name = name;
            return this;
        }

        public String toString() {
            return "ActivityStatusVo.ActivityStatusVoBuilder(id=" + this.id + ", name=" + this.name + ")";
        }
    }
}
