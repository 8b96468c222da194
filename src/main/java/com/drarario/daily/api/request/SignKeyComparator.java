/*
 * Orders key names by String.compareTo, which compares UTF-16 code units, so uppercase sorts
 * first: "B" comes before "a".
 */
package com.drarario.daily.api.request;

import java.util.Comparator;

/**
 * Orders the sign keys by name
 */
final class SignKeyComparator implements Comparator<String> {

    final RequestWrapper wrapper;

    SignKeyComparator(RequestWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public int compare(String a, String b) {
        return a.compareTo(b);
    }
}
