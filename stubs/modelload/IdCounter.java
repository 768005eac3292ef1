// Stand-in for a Glide id counter (internals held renamed in the first commit).
package modelload;

public class IdCounter {
    public int value;

    public IdCounter(int value) {
        this.value = value;
    }
}
