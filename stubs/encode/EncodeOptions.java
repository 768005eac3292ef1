// Stand-in for the options argument of Glide's Encoder.encode as merged into MultiRoleHolder.
package encode;

public class EncodeOptions {
}
