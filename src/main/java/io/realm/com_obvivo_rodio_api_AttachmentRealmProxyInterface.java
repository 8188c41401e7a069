// Output of the Realm annotation processor for com.obvivo.valvotra.api.Attachment.
package io.realm;

/**
 * Declares a realmGet$ and realmSet$ pair for each of the fourteen fields of the Attachment model,
 * which Realm's proxy classes implement to read and write the stored object. Each setter takes the
 * same type as its getter returns. Every numeric field is a boxed Integer, so id, height and width
 * can hold null, just as the String fields and the created Date can.
 */
public interface com_obvivo_rodio_api_AttachmentRealmProxyInterface {
    public java.util.Date realmGet$created();
    public String realmGet$description();
    public String realmGet$fileFullUrl();
    public String realmGet$fileSubtype();
    public String realmGet$fileType();
    public Integer realmGet$height();
    public Integer realmGet$id();
    public String realmGet$originalFile();
    public String realmGet$path();
    public String realmGet$status();
    public String realmGet$thumbImageUrl();
    public String realmGet$title();
    public String realmGet$uid();
    public Integer realmGet$width();
    public void realmSet$created(java.util.Date value);
    public void realmSet$description(String value);
    public void realmSet$fileFullUrl(String value);
    public void realmSet$fileSubtype(String value);
    public void realmSet$fileType(String value);
    public void realmSet$height(Integer value);
    public void realmSet$id(Integer value);
    public void realmSet$originalFile(String value);
    public void realmSet$path(String value);
    public void realmSet$status(String value);
    public void realmSet$thumbImageUrl(String value);
    public void realmSet$title(String value);
    public void realmSet$uid(String value);
    public void realmSet$width(Integer value);
}
