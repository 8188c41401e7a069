// Output of the Realm annotation processor for com.obvivo.valvotra.api.User.
package io.realm;

/**
 * Declares a realmGet$ and realmSet$ pair for each of the seven fields of the User model, which
 * Realm's proxy classes implement. id is a boxed Integer, so, like the String fields, it can hold
 * null.
 */
public interface com_obvivo_rodio_api_UserRealmProxyInterface {
    public String realmGet$firstName();
    public Integer realmGet$id();
    public String realmGet$jobTitle();
    public String realmGet$lastName();
    public String realmGet$smallAvatarFullUrl();
    public String realmGet$uid();
    public String realmGet$username();
    public void realmSet$firstName(String value);
    public void realmSet$id(Integer value);
    public void realmSet$jobTitle(String value);
    public void realmSet$lastName(String value);
    public void realmSet$smallAvatarFullUrl(String value);
    public void realmSet$uid(String value);
    public void realmSet$username(String value);
}
