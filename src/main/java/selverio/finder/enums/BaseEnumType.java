package selverio.finder.enums;

/**
 * Kind of a BaseFilter: a single restriction, or a group joined with AND or with OR.
 */
public enum BaseEnumType {
    RESTRICTION,
    CONJUNCTION,
    DISJUNCTION
}
