// Stand-in for the AVIF SDK's animated-AVIF drawable, the resource class its animated decoders produce.
package avif;

public final class AnimatedAvifDrawable {
}
