package com.dormevo.data.model;

import java.util.List;
import java.util.Objects;

/**
 * A store category of the store guide. code is the map category code, parent the code it is
 * listed under, image a local drawable name, and childParent the codes it covers: its own and
 * those of its direct children. Two categories with the same values are equal.
 */
public class Category {

    private String id;

    private String code;

    private String name;

    private String parent;

    private String image;

    private String icon;

    private List<String> childParent;

    public Category() {
    }

    public Category(int id, String code, String name, String parent, String image, String icon, List<String> childParent) {
        this.id = String.valueOf(id);
        this.code = code;
        this.name = name;
        this.parent = parent;
        this.image = image;
        this.icon = icon;
        this.childParent = childParent;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getParent() {
        return parent;
    }

    public void setParent(String parent) {
        this.parent = parent;
    }

    public String getImage() {
        return image;
    }

    public List<String> getChildParent() {
        return childParent;
    }

    public void setChildParent(List<String> childParent) {
        this.childParent = childParent;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Category category = (Category) o;
        return Objects.equals(id, category.id) && Objects.equals(code, category.code)
                && Objects.equals(name, category.name) && Objects.equals(parent, category.parent)
                && Objects.equals(image, category.image) && Objects.equals(icon, category.icon)
                && Objects.equals(childParent, category.childParent);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, code, name, parent, image, icon, childParent);
    }
}
