package selverio.finder.enums;

/**
 * Comparison of a filter; value is the numeric code stored for it (SearchClassField.defaultCriteria,
 * the option argument of CoreBaseDAO.findByCriteria).
 */
public enum BaseEnumCriteria {
    BETWEEN(-1),
    EQUAL(0),
    NOT_EQUAL(1),
    GREATER(2),
    GREATER_EQUAL(3),
    LESS(4),
    LESS_EQUAL(5),
    IS_NULL(6),
    IS_NOT_NULL(7),
    EMPTY(8),
    NOT_EMPTY(9),
    LIKE(10),
    ILIKE(11),
    LIKE_RIGHT(12),
    LIKE_LEFT(13),
    ILIKE_RIGTH(14),
    ILIKE_LEFT(15);

    public final int value;

    BaseEnumCriteria(int value) {
        this.value = value;
    }

    public static BaseEnumCriteria valueOfByValue(Integer value) {
        for (BaseEnumCriteria c : values()) {
            if (c.value == value) {
                return c;
            }
        }
        throw new IllegalArgumentException("Criterio desconhecido: " + value);
    }
}
