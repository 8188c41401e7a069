// Stand-in for Realm (in-memory, for running on the JVM).
package io.realm;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/** Records the fields of one class as a migration changes them. */
public class RealmObjectSchema {
    private final String className;
    /** Field name to a description of its type and attributes. */
    private final Map<String, String> fields = new LinkedHashMap<>();
    private String primaryKey;

    RealmObjectSchema(String className) {
        this.className = className;
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        // Overwrites a field name that is already present, where Realm throws an
        // IllegalArgumentException for it.
        fields.put(fieldName, fieldType.getName() + Arrays.toString(attributes));
        return Arrays.asList(attributes).contains(FieldAttribute.PRIMARY_KEY) ? addPrimaryKey(fieldName) : this;
    }

    public RealmObjectSchema addRealmObjectField(String fieldName, RealmObjectSchema objectSchema) {
        fields.put(fieldName, objectSchema.className);
        return this;
    }

    public RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema objectSchema) {
        fields.put(fieldName, "RealmList<" + objectSchema.className + ">");
        return this;
    }

    /**
     * An unknown name is silently ignored here, while Realm throws for a field that does not
     * exist.
     */
    public RealmObjectSchema removeField(String fieldName) {
        fields.remove(fieldName);
        primaryKey = fieldName.equals(primaryKey) ? null : primaryKey;
        return this;
    }

    public RealmObjectSchema renameField(String currentFieldName, String newFieldName) {
        fields.put(newFieldName, fields.remove(currentFieldName));
        primaryKey = currentFieldName.equals(primaryKey) ? newFieldName : primaryKey;
        return this;
    }

    public RealmObjectSchema addPrimaryKey(String fieldName) {
        primaryKey = fieldName;
        return this;
    }
}
