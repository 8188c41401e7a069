package com.obvivo.valvotra.chat.v2.api;

import io.realm.RealmObject;

/**
 * Wraps one URL string so that Channel can hold its avatar URLs in a RealmList.
 */
public class AvatarUrl extends RealmObject {

    private String value;

    public AvatarUrl() {
    }

    public AvatarUrl(String url) {
        setValue(url);
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
