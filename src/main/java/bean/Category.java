/*
 * A category of a site, made of an id and a display name. setDefaults sets both to empty strings
 * instead of leaving them null.
 */
package bean;

public class Category {
    private String typeId;
    private String typeName;

    public void setDefaults() {
        typeId = "";
        typeName = "";
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
