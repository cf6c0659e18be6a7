/*
 * Abstract base that adds no members to BaseStub; SignInClient extends it.
 */
package app.signin.parcel;

import app.binder.BaseStub;

public abstract class AbstractSignInClient extends BaseStub {}
