// Stand-in for the AVIF SDK's animated-AVIF drawable, the resource class its animated decoders produce.
package r1;

public final class d_2 {
}
