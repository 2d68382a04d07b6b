/*
 * The two sort directions, ascending and descending.
 */
package selverio.finder.enums;

public enum BaseEnumOrder {
    ASCEND,
    DESCEND
}
