/*
 * An empty subclass of CoreUtility, declaring no members of its own.
 */
package selverio.utilities.impl.xmlmarshaller;

import selverio.utilities.CoreUtility;

public class UtilitiesXMLMarshaller extends CoreUtility {
}
