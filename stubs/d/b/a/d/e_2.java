package d.b.a.d;

/** Stand-in for the User Messaging Platform's FormError: no consent service is reachable. */
public class e_2 {
    e_2() {
    }
}
