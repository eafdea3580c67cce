/*
 * Exposes as a constant a permission name built from the app's package with a C2D_MESSAGE suffix.
 */
package dk.qualetor.nextlevel;

public final class Manifest {

	public static final class permission {
		public static final String C2D_MESSAGE = "dk.qualetor.nextlevel.free.permission.C2D_MESSAGE";
	}
}
