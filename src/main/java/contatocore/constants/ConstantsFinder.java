package contatocore.constants;

/**
 * Constants shared by the finder and the DAOs built on it.
 */
public interface ConstantsFinder {
}
