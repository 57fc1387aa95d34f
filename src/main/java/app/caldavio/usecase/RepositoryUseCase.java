/*
 * Stores a non-null BenefitsRequestRepository but exposes no methods, so nothing in this class
 * reads the stored reference.
 */
package app.caldavio.usecase;

import app.repository.BenefitsRequestRepository;
import kotlin.jvm.internal.Intrinsics;

public final class RepositoryUseCase {
    private final BenefitsRequestRepository repository;

    public RepositoryUseCase(BenefitsRequestRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }
}
