// Stand-in for WorkManager's androidx.work.impl.model.Dependency row (work_spec_id,
// prerequisite_id) as WorkManager 2.10 stores it; the served WorkManager is 2.9.1.
package workdatabase;

public final class DependencyRecord {
    public final String workSpecId;
    public final String prerequisiteId;

    public DependencyRecord(String workSpecId, String prerequisiteId) {
        this.workSpecId = workSpecId;
        this.prerequisiteId = prerequisiteId;
    }
}
