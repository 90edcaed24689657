/*
 * Fills FaceConfirmOrderActivity's injected fields from providers. Five providers are stored
 * through the constructor or create. injectMembers first delegates the three fields declared on
 * the parent activity type to that type's injector. It then sets the activity's own confirm,
 * upload and generate presenters. Static helpers inject single fields of the activity.
 */
package com.health.patient.consultation.face.confirm;

import com.health.patient.consultation.telephone.confirm.TCConfirmOrderActivity_MembersInjector;
import com.health.patient.consultation.telephone.confirm.TCConfirmOrderPresenter;
import com.health.patient.consultation.telephone.confirm.TCGenerateOrderPresenter;
import com.health.patient.consultation.telephone.confirm.UploadPicturesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FaceConfirmOrderActivity_MembersInjector
        implements MembersInjector<FaceConfirmOrderActivity> {
    private final Provider<TCConfirmOrderPresenter> confirmOrderPresenterProvider;

    private final Provider<UploadPicturesPresenter> uploadPicturesPresenterProvider;

    /**
     * Used only for the parent's generate-order presenter. The activity's own generate presenter
     * comes from faceGenerateOrderPresenterProvider.
     */
    private final Provider<TCGenerateOrderPresenter> generateOrderPresenterProvider;

    private final Provider<FaceConfirmOrderPresenter> faceConfirmOrderPresenterProvider;

    private final Provider<FaceGenerateOrderPresenter> faceGenerateOrderPresenterProvider;

    public FaceConfirmOrderActivity_MembersInjector(
            Provider<TCConfirmOrderPresenter> confirmOrderPresenterProvider,
            Provider<UploadPicturesPresenter> uploadPicturesPresenterProvider,
            Provider<TCGenerateOrderPresenter> generateOrderPresenterProvider,
            Provider<FaceConfirmOrderPresenter> faceConfirmOrderPresenterProvider,
            Provider<FaceGenerateOrderPresenter> faceGenerateOrderPresenterProvider) {
        // These asserts run only when assertions are enabled at runtime. Otherwise a null provider
        // is stored without complaint and fails later, at get().
        assert confirmOrderPresenterProvider != null;
        this.confirmOrderPresenterProvider = confirmOrderPresenterProvider;
        assert uploadPicturesPresenterProvider != null;
        this.uploadPicturesPresenterProvider = uploadPicturesPresenterProvider;
        assert generateOrderPresenterProvider != null;
        this.generateOrderPresenterProvider = generateOrderPresenterProvider;
        assert faceConfirmOrderPresenterProvider != null;
        this.faceConfirmOrderPresenterProvider = faceConfirmOrderPresenterProvider;
        assert faceGenerateOrderPresenterProvider != null;
        this.faceGenerateOrderPresenterProvider = faceGenerateOrderPresenterProvider;
    }

    public static MembersInjector<FaceConfirmOrderActivity> create(
            Provider<TCConfirmOrderPresenter> confirmOrderPresenterProvider,
            Provider<UploadPicturesPresenter> uploadPicturesPresenterProvider,
            Provider<TCGenerateOrderPresenter> generateOrderPresenterProvider,
            Provider<FaceConfirmOrderPresenter> faceConfirmOrderPresenterProvider,
            Provider<FaceGenerateOrderPresenter> faceGenerateOrderPresenterProvider) {
        return new FaceConfirmOrderActivity_MembersInjector(
                confirmOrderPresenterProvider,
                uploadPicturesPresenterProvider,
                generateOrderPresenterProvider,
                faceConfirmOrderPresenterProvider,
                faceGenerateOrderPresenterProvider);
    }

    @Override
    public void injectMembers(FaceConfirmOrderActivity instance) {
        // A null target fails at once with an explicit message, not partway through injection.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Parent fields are filled first, so the subclass assignments that follow come last.
        // uploadPicturesPresenterProvider.get() is called twice, once here and once below; whether
        // both calls return the same presenter depends on that provider's scope.
        TCConfirmOrderActivity_MembersInjector.injectConfirmOrderPresenter(instance, confirmOrderPresenterProvider);
        TCConfirmOrderActivity_MembersInjector.injectUploadPicturesPresenter(instance, uploadPicturesPresenterProvider);
        TCConfirmOrderActivity_MembersInjector.injectGenerateOrderPresenter(instance, generateOrderPresenterProvider);
        // The confirm presenter comes from the face-specific provider, not from the parent's
        // TCConfirmOrderPresenter provider.
        instance.confirmOrderPresenter = faceConfirmOrderPresenterProvider.get();
        instance.uploadPicturesPresenter = uploadPicturesPresenterProvider.get();
        instance.faceGenerateOrderPresenter = faceGenerateOrderPresenterProvider.get();
    }

    /**
     * Each static helper calls get() exactly once and sets one field, leaving the others
     * untouched.
     */
    public static void injectConfirmOrderPresenter(FaceConfirmOrderActivity instance,
                                                   Provider<FaceConfirmOrderPresenter> confirmOrderPresenterProvider) {
        instance.confirmOrderPresenter = confirmOrderPresenterProvider.get();
    }

    public static void injectUploadPicturesPresenter(FaceConfirmOrderActivity instance,
                                                     Provider<UploadPicturesPresenter> uploadPicturesPresenterProvider) {
        instance.uploadPicturesPresenter = uploadPicturesPresenterProvider.get();
    }

    public static void injectFaceGenerateOrderPresenter(FaceConfirmOrderActivity instance,
                                                        Provider<FaceGenerateOrderPresenter> faceGenerateOrderPresenterProvider) {
        instance.faceGenerateOrderPresenter = faceGenerateOrderPresenterProvider.get();
    }
}
