package selverio.finder.enums;

/**
 * Role of a SearchClassField, stored in its fieldTypeOpt column.
 */
public enum BaseEnumFieldOption {
    FIXED_FILTER_SYSTEM((short) 1);

    public final Short value;

    BaseEnumFieldOption(Short value) {
        this.value = value;
    }
}
