package app.signin.parcel;

/**
 * Adds nothing; all behaviour comes from AbstractSignInClient and BaseStub.
 */
public class SignInClient extends AbstractSignInClient {}
