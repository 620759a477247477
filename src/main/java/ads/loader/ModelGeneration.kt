package ads.loader

/**
 * How the coordinator changes its list of running requests: add one, remove one, or replace the
 * one with a given id.
 */
enum class ModelGeneration {
    ADD,
    REMOVE,
    UPDATE,
}
