/*
 * Immutable key and value of one A/B setting, both held as strings.
 */
package com.bellalix.template.abservice;

/** One A/B setting. */
public class AbConfigBean {
    public final String key;
    public final String value;

    public AbConfigBean(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
