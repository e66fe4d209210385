package vision;

/** A {@link ProtobufList} of integers. */
public interface CompareProductsPresenter extends ProtobufList<Integer> {}
