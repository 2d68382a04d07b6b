/*
 * Maps one field entry of a SearchClass: a path, a class name, a default value as text, and two
 * Short codes. Many entries point to one SearchClass through ID_SEARCH_CLASS. SearchClass has no
 * collection of them, so going from a class to its fields takes a query on this entity.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "SEARCH_CLASS_FIELD")
public class SearchClassField {

    private Long identificador;
    private String pathField;
    private String fieldClass;
    private String defaultValue;
    private Short defaultCriteria;
    private Short fieldTypeOpt;
    private SearchClass searchClass;

    @Id
    @GeneratedValue
    @Column(name = "ID_SEARCH_CLASS_FIELD")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * All three text columns share length 300 for schema generation; longer strings may fail on
     * insert.
     */
    @Column(name = "PATH_FIELD", length = 300)
    public String getPathField() {
        return pathField;
    }

    public void setPathField(String pathField) {
        this.pathField = pathField;
    }

    @Column(name = "FIELD_CLASS", length = 300)
    public String getFieldClass() {
        return fieldClass;
    }

    public void setFieldClass(String fieldClass) {
        this.fieldClass = fieldClass;
    }

    /**
     * Kept as text whatever fieldClass names, so any typed use has to convert it.
     */
    @Column(name = "DEFAULT_VALUE", length = 300)
    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    /**
     * A nullable Short code whose allowed values are not constrained here.
     */
    @Column(name = "DEFAULT_CRITERIA")
    public Short getDefaultCriteria() {
        return defaultCriteria;
    }

    public void setDefaultCriteria(Short defaultCriteria) {
        this.defaultCriteria = defaultCriteria;
    }

    @Column(name = "FIELD_TYPE_OPT")
    public Short getFieldTypeOpt() {
        return fieldTypeOpt;
    }

    public void setFieldTypeOpt(Short fieldTypeOpt) {
        this.fieldTypeOpt = fieldTypeOpt;
    }

    /**
     * Owning side of the link. Setting searchClass is what writes ID_SEARCH_CLASS, and a LAZY load
     * of it needs an open persistence context.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_SEARCH_CLASS")
    public SearchClass getSearchClass() {
        return searchClass;
    }

    public void setSearchClass(SearchClass searchClass) {
        this.searchClass = searchClass;
    }
}
